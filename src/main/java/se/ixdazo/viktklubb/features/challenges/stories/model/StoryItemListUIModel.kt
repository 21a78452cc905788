package se.ixdazo.viktklubb.features.challenges.stories.model

/**
 * A list of items (used by the story page previews).
 */
data class StoryItemListUIModel(
    val items: List<String>,
) : StoryContentUIModel()
