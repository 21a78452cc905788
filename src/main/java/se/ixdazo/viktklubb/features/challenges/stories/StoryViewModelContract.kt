/*
 * Lets the real and preview story view models share one screen. Implementers supply the four state
 * flows and three tap handlers, while the default methods load a story and keep the UI mode in
 * step with the page shown.
 */
package se.ixdazo.viktklubb.features.challenges.stories

import kotlinx.coroutines.flow.MutableStateFlow
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryUIModel
import se.ixdazo.viktklubb.model.UIMode

/**
 * Interface for the story view model, used for easily testing in previews
 */
interface StoryViewModelContract {

    val storyStateFlow: MutableStateFlow<StateValue<StoryUIModel>>
    val pagesCountStateFlow: MutableStateFlow<Int>
    val selectedPageStateFlow: MutableStateFlow<Int>
    val uiModeStateFlow: MutableStateFlow<UIMode>

    val pagesCount: Int get() = pagesCountStateFlow.value

    fun onDismissButtonTapped()
    fun onDismissActionTapped()
    fun onGoToButtonTapped()

    fun onPageChangedTo(page: Int) {
        // page is a zero-based index into pages; an index outside that range throws.
        uiModeStateFlow.value = storyStateFlow.value.nonNullValue.pages[page].uiMode
    }

    fun initWithStory(storyUIModel: StoryUIModel) {
        storyStateFlow.value = StateValue.value(storyUIModel)
        // Setting the count here keeps pagesCount equal to the story's page list size.
        pagesCountStateFlow.value = storyUIModel.pages.size
    }
}
