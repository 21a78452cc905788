/*
 * Records one day's optional notes and mood; the day stays a string.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class PersonalFeelingApiModel(
    val day: String,

    val notes: String?,

    val mood: Int?,
)
