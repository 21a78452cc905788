/*
 * Backs the story screen in previews with a meal-logging story built from the given context, and
 * with tap handlers that do nothing.
 */
package se.ixdazo.viktklubb.features.challenges.stories

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryUIModel
import se.ixdazo.viktklubb.features.challenges.stories.vektklubb.LogMealStoryUIModel
import se.ixdazo.viktklubb.model.UIMode

class StoryViewModelPreview(private val context: Context) : StoryViewModelContract {
    override val storyStateFlow: MutableStateFlow<StateValue<StoryUIModel>> = MutableStateFlow(StateValue.value(LogMealStoryUIModel.build(context)))
    /**
     * Stays 0 until initWithStory is called, which sets it from the story's page list.
     */
    override val pagesCountStateFlow: MutableStateFlow<Int> = MutableStateFlow(0)
    override val selectedPageStateFlow: MutableStateFlow<Int> = MutableStateFlow(0)
    /**
     * Starts dark; onPageChangedTo replaces it with the chosen page's mode.
     */
    override val uiModeStateFlow: MutableStateFlow<UIMode> = MutableStateFlow(UIMode.Dark)
    override fun onDismissButtonTapped() {}
    override fun onDismissActionTapped() {}
    override fun onGoToButtonTapped() {}
}
