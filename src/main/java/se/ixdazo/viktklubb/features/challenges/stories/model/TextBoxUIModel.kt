/*
 * A titled text block, one kind of story page content.
 */
package se.ixdazo.viktklubb.features.challenges.stories.model

data class TextBoxUIModel(
    val title: String,
    val text: String,
    val largeTitle: Boolean = false
) : StoryContentUIModel()
