/*
 * Common supertype, with no members, that the box, page and guide models in this package extend.
 */
package se.ixdazo.viktklubb.features.challenges.stories.model

abstract class StoryContentUIModel
