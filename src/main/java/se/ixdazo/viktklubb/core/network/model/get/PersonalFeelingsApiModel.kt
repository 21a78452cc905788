/*
 * Wraps a list of personal feeling entries in one object.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class PersonalFeelingsApiModel(
    val personalFeelings: List<PersonalFeelingApiModel>
)
