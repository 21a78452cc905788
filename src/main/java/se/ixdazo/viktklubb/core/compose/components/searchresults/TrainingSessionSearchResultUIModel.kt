/*
 * Holds the display fields for one training session row; descriptionBold is optional.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

data class TrainingSessionSearchResultUIModel(
    val trainingId: Long,
    val name: String,
    val description: String,
    val descriptionBold: String? = null,
)
