/*
 * Record with a required id; all other fields are nullable, and equality is by identity.
 */
package se.ixdazo.viktklubb.core.network.model.get

class TrainingApiModel(
	val id: Long,
	val name: String?,
	val kcalBurnedIn30Minutes: Float?,
	val strength: Boolean?,
	val met: Float?
)
