/*
 * Three positions, Top, Center and Bottom, that a story's content can be aligned to.
 */
package se.ixdazo.viktklubb.features.challenges.stories.model

enum class StoryContentAlignment {
    Top,
    Center,
    Bottom,
}
