/*
 * Drives a challenge story screen. setInitialData must run first: it stores the origin, challenge
 * and step that every later tracking call reads, logs a screen view, and builds the story from the
 * repository. The story, page count, selected page and UI mode live in state flows that the screen
 * shares through StoryViewModelContract. Reaching the second page clears the first page's tap
 * indicator. The dismiss, back and go-to handlers each log an event, then send a close or redirect
 * event.
 */
package se.ixdazo.viktklubb.features.challenges.stories

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackChallengeStepStoryScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackChallengeStoryDismissClicked
import se.ixdazo.viktklubb.core.analytics.events.trackChallengeStoryGoToClicked
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.challenges.model.ChallengeGeneralInfo
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStep
import se.ixdazo.viktklubb.features.challenges.model.StoryId
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryUIModel
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.UIMode

class StoryViewModel(
    private val repository: StoryRepository,
) : ComposeViewModel(), StoryViewModelContract {

    /**
     * Only setInitialData sets these three; any handler or tracking call that runs before it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var origin: EventOrigin
    lateinit var challenge: ChallengeGeneralInfo
    lateinit var step: ChallengeStep

    override val storyStateFlow = MutableStateFlow(StateValue.empty<StoryUIModel>())
    override val pagesCountStateFlow = MutableStateFlow(0)
    override val selectedPageStateFlow = MutableStateFlow(0)
    override val uiModeStateFlow = MutableStateFlow<UIMode>(UIMode.Dark)

    /**
     * Handlers reading this assume setInitialData has already published a story.
     */
    private val storyModel get() = storyStateFlow.value.nonNullValue

    init {
        viewModelScope.launch {
            // Pages are counted from zero, so page 1 is the second page. The collector also sees
            // the initial 0 and ignores it, and returning to page 1 later changes nothing because
            // the indicator is already off.
            selectedPageStateFlow.collect { page ->
                if (page == 1) hideTapIndicator()
            }
        }
    }

    fun setInitialData(
        storyId: StoryId,
        challenge: ChallengeGeneralInfo,
        step: ChallengeStep,
        origin: EventOrigin,
    ) {
        this.origin = origin
        this.challenge = challenge
        this.step = step
        trackScreenView()
        // The indicator flag comes from the repository for this id, so a story whose indicator was
        // already recorded as shown starts without it.
        val story = repository.buildStory(
            storyId = storyId,
            showTapIndicator = repository.shouldShowStoryTapIndicator(storyId),
        )
        // Goes through the contract's default so the page count is set from the same story.
        initWithStory(story)
    }

    @VisibleForTesting
    fun hideTapIndicator() {
        // Acts only when a first page exists and still shows the indicator; otherwise takeIf
        // yields null and nothing is written or recorded.
        storyModel.takeIf { it.pages.firstOrNull()?.showTapIndicator == true }?.also { model ->
            repository.setStoryTapIndicatorShown(model.id)
            // A fresh StateValue is assigned so collectors of storyStateFlow see the copied first
            // page with the flag off.
            val updatedFirstPage = model.pages.first().copy(showTapIndicator = false)
            storyStateFlow.value = StateValue.value(model.updateFirstPage(updatedFirstPage))
        }
    }

    override fun onDismissButtonTapped() {
        // Reports the page count as the dismissed page, so a 4-page story logs page 4 of 4 with
        // finalPage true.
        tracking.trackChallengeStoryDismissClicked(
            pageDismissedOn = storyModel.pages.size,
            stepEvent = step.stepEvent,
            pagesCount = storyModel.pages.size,
            finalPage = true,
            origin = EventOrigin.button("Dismiss"),
        )
        sendEvent(CloseActivity())
    }

    override fun onDismissActionTapped() {
        // Converts the zero-based selection to one-based: index 2 of 4 pages logs page 3 with
        // finalPage false, and index 3 logs page 4 with finalPage true.
        tracking.trackChallengeStoryDismissClicked(
            pageDismissedOn = selectedPageStateFlow.value + 1,
            stepEvent = step.stepEvent,
            pagesCount = storyModel.pages.size,
            finalPage = selectedPageStateFlow.value == storyModel.pages.size - 1,
            origin = EventOrigin.button("App bar action"),
        )
        sendEvent(CloseActivity())
    }

    fun onBackPressed() {
        // Logs the one-based current page, so index 1 of 3 logs page 2, with finalPage true.
        tracking.trackChallengeStoryDismissClicked(
            pageDismissedOn = selectedPageStateFlow.value + 1,
            stepEvent = step.stepEvent,
            pagesCount = storyModel.pages.size,
            finalPage = true,
            origin = EventOrigin.button("App bar action"),
        )
        sendEvent(CloseActivity())
    }

    override fun onGoToButtonTapped() {
        tracking.trackChallengeStoryGoToClicked(step.stepEvent)
        // Used as a value with no else branch, this when must cover every StoryId, so a new id
        // needs a branch here before the code compiles. Each _SE and _NO pair shares one redirect.
        val redirect = when (storyModel.id) {
            StoryId.LOG_MEAL_SE, StoryId.LOG_MEAL_NO -> Redirect.GetStartedChallengeLogMealStoryCTA()
            StoryId.SCAN_AND_LOG_SE, StoryId.SCAN_AND_LOG_NO -> Redirect.GetStartedChallengeScanAndLogStoryCTA()
            StoryId.LOG_TRAINING_SE, StoryId.LOG_TRAINING_NO -> Redirect.GetStartedChallengeLogTrainingStoryCTA()
            StoryId.DISCOVER_MENU_SE, StoryId.DISCOVER_MENU_NO -> Redirect.GetStartedChallengeCheckMenuStoryCTA()
            StoryId.VISIT_COMMUNITY_SE, StoryId.VISIT_COMMUNITY_NO -> Redirect.GetStartedChallengeCheckCommunityCTA()
        }
        sendEvent(RedirectRequested(redirect))
    }

    private fun trackScreenView() {
        tracking.trackChallengeStepStoryScreenView(
            challengeName = challenge.challengeName,
            challengeStep = step,
            origin = origin,
        )
    }
}
