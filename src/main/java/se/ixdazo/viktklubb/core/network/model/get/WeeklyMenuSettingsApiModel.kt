/*
 * Holds menu preferences as lists of wanted proteins and challenges plus an optional cooking
 * skills value.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class WeeklyMenuSettingsApiModel(
    val wantedProteins: List<String>,
    val cookingSkills: String?,
    val challenges: List<String>,
)
