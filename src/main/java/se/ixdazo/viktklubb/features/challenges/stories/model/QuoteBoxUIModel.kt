/*
 * Story content model holding a title, a text and an author, with no image.
 */
package se.ixdazo.viktklubb.features.challenges.stories.model

data class QuoteBoxUIModel(
    val title: String,
    val text: String,
    val author: String,
) : StoryContentUIModel()
