/*
 * Story content model for a page with a title, a text and two button titles.
 */
package se.ixdazo.viktklubb.features.challenges.stories.model

data class FinalPageUIModel(
    val title: String,
    val text: String,
    val goToButtonTitle: String,
    val dismissButtonTitle: String,
) : StoryContentUIModel()
