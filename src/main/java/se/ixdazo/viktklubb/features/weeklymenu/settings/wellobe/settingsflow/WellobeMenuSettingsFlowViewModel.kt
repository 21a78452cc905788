/*
 * ViewModel for a three-step weekly menu settings flow. The steps cover proteins, cooking skills
 * and challenges, and this one instance backs all three screens by implementing their state-holder
 * interfaces with MutableStateFlows that the screens read and write. currentStepState records
 * which step is shown and changes only through onStepChanged. setInitialData has to run before any
 * tracking call, because those calls read origin. saveSettings turns the current flow values into
 * a WeeklyMenuSettings, stores it on the IO dispatcher, records analytics and then sends
 * OnMenuSaved. onCancelClicked asks for confirmation before leaving the flow.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settingsflow

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.DisplayWarningMessage
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackCancelCustomizingMenuButtonClicked
import se.ixdazo.viktklubb.core.analytics.events.trackMenuChallengesSet
import se.ixdazo.viktklubb.core.analytics.events.trackMenuCookingSkillsSet
import se.ixdazo.viktklubb.core.analytics.events.trackMenuProteinsSet
import se.ixdazo.viktklubb.core.analytics.events.trackWeeklyMenuChallengesSettingsScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackWeeklyMenuCookingSkillsSettingsScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackWeeklyMenuProteinsSettingsScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackWeeklyMenuSettingsFlowScreenView
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRepository
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenuSettings
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.OnMenuSaved
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.ShowStandardMenu
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.MenuSettingsStep
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.challenges.ChallengesStateHolder
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.challenges.collectAvoidedChallengesIds
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.cookingskills.CookingSkillStateHolder
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins.MenuProteinsStateHolder
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins.collectAvoidedProteinsIds

/**
 * Selections made on one step stay in this object's flows, so the step screens share one set of
 * values and saveSettings can read them all at the end.
 */
class WellobeMenuSettingsFlowViewModel(
    private val menuRepository: WeeklyMenuRepository,
) : ComposeViewModel(),
    MenuProteinsStateHolder,
    CookingSkillStateHolder,
    ChallengesStateHolder {
    /**
     * Reading this before setInitialData has assigned it throws
     * UninitializedPropertyAccessException. trackScreenView reads it, and so does
     * trackStepPageView for step1.
     */
    private lateinit var origin: EventOrigin

    private var isOnboarding = false
    /**
     * Compose state, so composables that read it recompose when onStepChanged replaces it. The
     * flow always starts on step1.
     */
    var currentStepState: MenuSettingsStep by mutableStateOf(MenuSettingsStep.step1)
        private set

    /**
     * Every protein option starts unchecked and the proteins call-to-action starts disabled.
     */
    override val proteinEatAllCheckedSF = MutableStateFlow(false)
    override val proteinVegetarianCheckedSF = MutableStateFlow(false)
    override val proteinRedMeatCheckedSF = MutableStateFlow(false)
    override val proteinPorkCheckedStateSF = MutableStateFlow(false)
    override val proteinPoultryCheckedSF = MutableStateFlow(false)
    override val proteinFishCheckedSF = MutableStateFlow(false)
    override val proteinShellfishCheckedSF = MutableStateFlow(false)
    override val proteinsCTAButtonEnabledSF = MutableStateFlow(false)
    /**
     * "NOT_SET" stands for no chosen level. onCookingSkillsClicked falls back to it on a second
     * click, and saveSettings passes it on unchanged if nothing was picked.
     */
    override val cookingSkillsMSF = MutableStateFlow("NOT_SET")
    override val proteinsButtonTitleSF = MutableStateFlow(res.getString(R.string.action_next))
    /**
     * Exposed as a read-only StateFlow, so the title stays fixed. Challenges is the last step, so
     * its button says save, while the other two say next.
     */
    override val challengesButtonTitleSF: StateFlow<String>
            = MutableStateFlow(res.getString(R.string.action_save))
    override val cookingSkillsButtonTitleSF: StateFlow<String>
        = MutableStateFlow(res.getString(R.string.action_next))

    /**
     * Challenge flags start unchecked. collectAvoidedChallengesIds reads them when saving.
     */
    override val challengeUneducatedCheckedMSF = MutableStateFlow(false)
    override val noSocialSupportCheckedMSF = MutableStateFlow(false)
    override val noneCheckedMSF = MutableStateFlow(false)
    override val noTimeCheckedMSF = MutableStateFlow(false)
    override val noMotivationCheckedMSF = MutableStateFlow(false)

    // Clicking the already selected level clears the selection
    override val onCookingSkillsClicked: (String) -> Unit = { skills ->
        cookingSkillsMSF.value = if (cookingSkillsMSF.value == skills) "NOT_SET" else skills
    }

    /**
     * Stores the flow context for tracking and the cancel branch, then calls showContent to leave
     * the initial UI state.
     */
    fun setInitialData(
        isOnboarding: Boolean,
        origin: EventOrigin,
    ) {
        this.isOnboarding = isOnboarding
        this.origin = origin
        showContent()
    }

    /**
     * Only a different destination id causes a write. A repeated id, such as when the same step is
     * re-reported, leaves the state alone and triggers no recomposition.
     */
    fun onStepChanged(stepDestinationId: String) {
        if (currentStepState.destinationId != stepDestinationId) {
            currentStepState = MenuSettingsStep.fromId(stepDestinationId)
        }
    }

    /**
     * The exception handler gets a lambda that calls saveSettings again, which launches a fresh
     * coroutine that rebuilds the settings from the flows.
     */
    fun saveSettings() {
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { saveSettings() }) {
            // The settings are built on Main when the coroutine starts, so later toggles do not
            // change what this launch saves.
            val settings = WeeklyMenuSettings(
                wantedProteins = collectAvoidedProteinsIds(),
                cookingSkills = cookingSkillsMSF.value,
                challenges = collectAvoidedChallengesIds()
            )

            // The repository call runs on IO and the coroutine then resumes on Main.
            // applyToMenuImmediately is always true here.
            withContext(Dispatchers.IO) {
                menuRepository.saveMenuSettings(settings, applyToMenuImmediately = true)
            }

            // Tracking and OnMenuSaved run only after the save returns. If the save throws, both
            // are skipped.
            trackSavedSettings(settings)

            sendEvent(OnMenuSaved)
        }
    }

    fun trackScreenView() {
        tracking.trackWeeklyMenuSettingsFlowScreenView(origin)
    }

    /**
     * Steps other than these three record nothing. Steps 2 and 3 ignore the stored origin and use
     * a fixed button origin that names the previous step.
     */
    fun trackStepPageView(step: MenuSettingsStep) {
        if (step == MenuSettingsStep.step1) {
            tracking.trackWeeklyMenuProteinsSettingsScreenView(origin, isOnboarding = isOnboarding)
        } else if (step == MenuSettingsStep.step2) {
            tracking.trackWeeklyMenuCookingSkillsSettingsScreenView(
                origin = EventOrigin.button("Next @ Weekly menu - proteins"), isOnboarding = isOnboarding
            )

        } else if (step == MenuSettingsStep.step3) {
            tracking.trackWeeklyMenuChallengesSettingsScreenView(
                origin = EventOrigin.button("Next @ Weekly menu - cooking skills"), isOnboarding = isOnboarding
            )


        }
    }

    /**
     * Sends three separate events, one per setting. Each carries the same isOnboarding flag.
     */
    private fun trackSavedSettings(menuSettings: WeeklyMenuSettings) {
        tracking.trackMenuProteinsSet(
            proteins = menuSettings.wantedProteins,
            isOnboarding = isOnboarding
        )
        tracking.trackMenuCookingSkillsSet(
            cookingSkills = menuSettings.cookingSkills,
            isOnboarding = isOnboarding
        )
        tracking.trackMenuChallengesSet(
            challenges = menuSettings.challenges,
            isOnboarding = isOnboarding
        )
    }

    /**
     * Only the negative (abort) button has an action. The positive button is given just its text.
     */
    fun onCancelClicked() {
        // The tracking event and the branch run only when the user confirms aborting.
        sendEvent(
            DisplayWarningMessage(
                title = res.getString(R.string.label_are_you_sure),
                message = res.getString(R.string.popup_message_menu_settings_abort),
                negativeActionTitle = res.getString(
                    R.string.button_title_menu_settings_abort_popup_abort_action
                ),
                onNegativeActionClicked = {
                    tracking.trackCancelCustomizingMenuButtonClicked(
                        EventOrigin.button("Cancel @ Menu onboarding"))
                    if (isOnboarding) {
                        // During onboarding, aborting leads to the standard menu instead of
                        // closing the screen.
                        sendEvent(ShowStandardMenu)
                    } else {
                        // Outside onboarding, aborting closes the hosting activity.
                        sendEvent(CloseActivity())
                    }
                },
                positiveActionTitle = res.getString(
                    R.string.button_title_menu_settings_abort_popup_cancel_action
                )
            ),
        )
    }
}
