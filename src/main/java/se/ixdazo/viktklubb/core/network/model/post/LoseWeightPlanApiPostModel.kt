/*
 * Same measurement fields as the keep-weight model, but keepWeight defaults to false and it adds a
 * desired weight and nullable initial pace.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class LoseWeightPlanApiPostModel(
  val height: Int,
  val startWeight: Float,
  val startWaist: Int,
  val birthdate: String,
  val male: Boolean,
  val calRestrictedDays: List<String>?,
  val keepWeight: Boolean = false,
  val initialPace: Float?,
  val desiredWeight: Float
)
