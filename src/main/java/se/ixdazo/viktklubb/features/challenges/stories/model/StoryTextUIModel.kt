package se.ixdazo.viktklubb.features.challenges.stories.model

/**
 * A paragraph with a bold middle part (used by the story page previews).
 */
data class StoryTextUIModel(
    val preText: String,
    val boldText: String,
    val postText: String,
) : StoryContentUIModel()
