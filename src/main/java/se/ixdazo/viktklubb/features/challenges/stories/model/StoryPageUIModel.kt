/*
 * Holds the data for one story page and its ordered content blocks.
 */
package se.ixdazo.viktklubb.features.challenges.stories.model

import se.ixdazo.viktklubb.model.UIMode

/**
 * Callers must pass contentAlignment and content; every other field has a default, such as uiMode
 * set to Light.
 */
data class StoryPageUIModel(
    val background: StoryBackground = StoryBackground(),
    val firstPage: Boolean = false,
    val finalPage: Boolean = false,
    val uiMode: UIMode = UIMode.Light,
    val contentAlignment: StoryContentAlignment,
    val showTapIndicator: Boolean = false,
    val content: List<StoryContentUIModel>,
    val denserContentBackground: Boolean = false
)
