/*
 * Holds body measurements, birthdate and sex for a plan whose keepWeight flag defaults to true.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class KeepWeightPlanApiPostModel(
  val height: Int,
  val startWeight: Float,
  val startWaist: Int,
  val birthdate: String,
  val male: Boolean,
  val calRestrictedDays: List<String>?,
  val keepWeight: Boolean = true,
  val desiredKeepWeightWarningKg: Int
)
