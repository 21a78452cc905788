/*
 * Story content model carrying a title, a text and a doThis flag.
 */
package se.ixdazo.viktklubb.features.challenges.stories.model

data class DoDontBoxUIModel(
    val title: String,
    val text: String,
    val doThis: Boolean,
) : StoryContentUIModel()
