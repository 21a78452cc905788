/*
 * Holds one nested Key made of a string id and integer ver.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class HDCForProductImprovementApiPostModel(
    val templateKey: Key,
) {
    data class Key(
        val id: String,
        val ver: Int,
    )
}
