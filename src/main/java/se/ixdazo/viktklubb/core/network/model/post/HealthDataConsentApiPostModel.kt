/*
 * Holds one template reference, identified by a string id and an integer version.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class HealthDataConsentApiPostModel(
  val templateKey: Key
) {
  data class Key(
    val id: String,
    val ver: Int
  )
}
