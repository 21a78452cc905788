/*
 * Base for story models; subclasses replace the first page by building the new list with
 * getUpdatedPages.
 */
package se.ixdazo.viktklubb.features.challenges.stories.model

import se.ixdazo.viktklubb.features.challenges.model.StoryId

abstract class StoryUIModel(
    open val id: StoryId,
    open val title: String,
    open val subtitle: String,
    open val pages: List<StoryPageUIModel>
) {

    abstract fun updateFirstPage(updatedPage: StoryPageUIModel): StoryUIModel

    internal fun getUpdatedPages(updatedPage: StoryPageUIModel): List<StoryPageUIModel>{
        // Swaps only index 0, so [a, b, c] becomes [updatedPage, b, c]; an empty list stays empty.
        return pages.mapIndexed { index, storyPageUIModel ->
            if (index == 0) {
                updatedPage
            } else {
                storyPageUIModel
            }
        }
    }

}
