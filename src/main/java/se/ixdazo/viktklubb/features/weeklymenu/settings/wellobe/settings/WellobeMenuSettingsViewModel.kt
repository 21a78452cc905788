/*
 * Backs the weekly menu settings screen. It exposes read-only flows of row text and text colours,
 * plus click callbacks that log analytics and emit navigation events. loadData fetches the user
 * profile and then the menu settings on IO, and fills the flows from them. A 404 error is treated
 * as a menu that was never customized, so placeholder text is shown instead of an error.
 * setInitialData must run before trackScreenView, and the customize button marks the menu as
 * introduced in user settings before it requests navigation.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings

import android.app.Activity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackCustomizeMenuButtonClicked
import se.ixdazo.viktklubb.core.analytics.events.trackEditMenuSettingsStepButtonClicked
import se.ixdazo.viktklubb.core.analytics.events.trackWeeklyMenuSettingsScreenView
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.settings.SettingsRepository
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRepository
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenuSettings
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.ChallengesCustomizationRequested
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.CookingSkillsCustomizationRequested
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.OnCustomizeMenuSettingsRequested
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.WantedProteinsCustomizationRequested
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.utils.UnitFormatter

class WellobeMenuSettingsViewModel(
    private val userRepository: UserRepository,
    private val menuRepository: WeeklyMenuRepository,
    private val settingsRepository: SettingsRepository,
    private val unitFormatter: UnitFormatter
) :
    ComposeViewModel(), WellobeMenuSettingsStateHolder {
    /**
     * Origin passed to every button-click tracking call on this screen; the origin given through
     * setInitialData is used only for the screen-view event.
     */
    val EVENT_ORIGIN = EventOrigin.page("Menu settings")
    /**
     * lateinit: reading it before setInitialData has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var origin: EventOrigin

    /**
     * Keeps the latest customize-menu job so a repeated tap can cancel one still in flight.
     */
    private var userSettingsJob: Job? = null

    private val menuAlreadyCustomizedMSF = MutableStateFlow(false)
    override val menuAlreadyCustomizedSF: StateFlow<Boolean> = menuAlreadyCustomizedMSF

    private val dailyKcalTextMSF = MutableStateFlow("")
    override val dailyKcalTextSF: StateFlow<String> = dailyKcalTextMSF

    override val onNavigationClicked: () -> Unit = {
        sendEvent(CloseActivity(Activity.RESULT_OK))
    }

    /**
     * Cancelling first means overlapping taps leave only the newest job running, so it alone can
     * emit the navigation event.
     */
    override val onCustomizeMenuClicked: () -> Unit = {
        userSettingsJob?.cancel()

        userSettingsJob = viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, exception ->
            Timber.e(exception)
        }) {
            // The read and optional write finish on IO before tracking and navigation run back on
            // Main. If either call throws, the handler logs it and no event is sent.
            withContext(Dispatchers.IO) {
                val settings = settingsRepository.getUserSettings()

                // The settings are written only when the flag is still false, so later taps skip
                // the save.
                if (!settings.menuIntroduced) {
                    settingsRepository.saveUserSettings(
                        settings.copy(menuIntroduced = true)
                    )
                }
            }
            tracking.trackCustomizeMenuButtonClicked(EVENT_ORIGIN)
            sendEvent(OnCustomizeMenuSettingsRequested)
        }
    }

    private val wantedProteinsTextMSF = MutableStateFlow("")
    override val wantedProteinsTextSF: StateFlow<String> = wantedProteinsTextMSF

    private val cookingSkillsTextMSF = MutableStateFlow("")
    override val cookingSkillsTextSF: StateFlow<String> = cookingSkillsTextMSF
    /**
     * Colour flows hold resource IDs: text_secondary marks a placeholder and text_primary a chosen
     * value.
     */
    private val cookingSkillsTextColorMSF = MutableStateFlow(R.color.text_secondary)
    override val cookingSkillsTextColorSF: StateFlow<Int> = cookingSkillsTextColorMSF

    private val challengeTextMSF = MutableStateFlow("")
    override val challengeTextSF: StateFlow<String> = challengeTextMSF
    private val challengeTextColorMSF = MutableStateFlow(R.color.text_secondary)
    override val challengeTextColorSF: StateFlow<Int> = challengeTextColorMSF

    override val onCustomizeWantedProteinsClicked: () -> Unit = {
        tracking.trackEditMenuSettingsStepButtonClicked("proteins", EVENT_ORIGIN)
        sendEvent(WantedProteinsCustomizationRequested)
    }

    override val onCustomizeCookingSkillsClicked: () -> Unit = {
        tracking.trackEditMenuSettingsStepButtonClicked("cooking skills", EVENT_ORIGIN)
        sendEvent(CookingSkillsCustomizationRequested)
    }

    override val onCustomizeChallengesClicked: () -> Unit = {
        tracking.trackEditMenuSettingsStepButtonClicked("challenges", EVENT_ORIGIN)
        sendEvent(ChallengesCustomizationRequested)
    }

    /**
     * The profile request comes first, so if it fails the menu settings request never runs. A 404
     * from either request goes to the not-customized branch. Any other error shows an error whose
     * retry calls loadData again.
     */
    fun loadData() {
        viewModelScope.launch(Dispatchers.Main + apiExceptionHandler({ error ->
            // 404 means the menu has not been customized yet
            if (error.statusCode == 404) {
                setViewStateToNotCustomizedMenu()
            } else {
                showError(error) { loadData() }
            }
        })) {
            val userProfile = withContext(Dispatchers.IO) { userRepository.getUserProfile() }
            // The kcal row is filled before the menu request, so it keeps its value when that
            // request returns 404.
            updateUserProfileInfo(userProfile)

            val weeklyMenuSettings = withContext(Dispatchers.IO) {
                menuRepository.getWeeklyMenuSettings()
            }
            setViewStateToCustomizedMenu(weeklyMenuSettings)
        }
    }

    fun setInitialData(origin: EventOrigin) {
        this.origin = origin
    }

    /**
     * Reports the customized flag as it is at call time, so a call made before loadData has
     * finished reports false.
     */
    fun trackScreenView() {
        tracking.trackWeeklyMenuSettingsScreenView(menuAlreadyCustomizedMSF.value, origin)
    }

    private fun updateUserProfileInfo(userProfile: UserProfile) {
        dailyKcalTextMSF.value = unitFormatter.kcal(
            userProfile.weightPlan.kcalPerDay
        )
    }

    /**
     * For each of the three rows, it chooses between localised selected values and placeholder
     * text, then reveals the content.
     */
    private fun setViewStateToCustomizedMenu(weeklyMenuSettings: WeeklyMenuSettings) {
        menuAlreadyCustomizedMSF.value = true

        when {
            weeklyMenuSettings.wantedProteins.isNotEmpty() -> {
                wantedProteinsTextMSF.value = when {
                    // When every protein is selected, a single label replaces the list. Otherwise
                    // the localised names are joined, so two proteins give "A / B".
                    weeklyMenuSettings.areAllProteinsSelected() -> {
                        res.getString(R.string.label_all_proteins)
                    }
                    else -> {
                        weeklyMenuSettings.wantedProteins.joinToString(" / ") {
                            menuRepository.getLocalisedProtein(it)
                        }
                    }
                }
            }
            else -> {
                // An empty selection shows the same all-proteins label as a full selection. The
                // proteins row has no colour flow.
                wantedProteinsTextMSF.value = getProteinsEmptyRowValueText()
            }
        }

        when {
            // "NOT_SET" is the value meaning no cooking skill was chosen; any other value is
            // localised through the repository.
            weeklyMenuSettings.cookingSkills != "NOT_SET" -> {
                cookingSkillsTextMSF.value =
                    menuRepository.getLocalisedCookingSkills(weeklyMenuSettings.cookingSkills)

                cookingSkillsTextColorMSF.value = R.color.text_primary
            }
            else -> {
                cookingSkillsTextMSF.value = getEmptyRowValueText()
                cookingSkillsTextColorMSF.value = R.color.text_secondary
            }
        }

        when {
            // Two challenges are localised and joined as "X / Y" in their stored order.
            weeklyMenuSettings.challenges.isNotEmpty() -> {
                challengeTextMSF.value =
                    weeklyMenuSettings.challenges.joinToString(" / ") {
                        menuRepository.getLocalisedChallenge(it)
                    }

                challengeTextColorMSF.value = R.color.text_primary
            }
            else -> {
                challengeTextMSF.value = getEmptyRowValueText()
                challengeTextColorMSF.value = R.color.text_secondary
            }
        }

        showContent()
    }

    /**
     * Only the text and the customized flag are reset. The colour flows keep their current values,
     * which are text_secondary unless an earlier load set them to text_primary.
     */
    private fun setViewStateToNotCustomizedMenu() {
        menuAlreadyCustomizedMSF.value = false

        wantedProteinsTextMSF.value = getProteinsEmptyRowValueText()
        cookingSkillsTextMSF.value = getEmptyRowValueText()
        challengeTextMSF.value = getEmptyRowValueText()

        showContent()
    }

    private fun getEmptyRowValueText() =
        res.getString(R.string.label_not_selected_yet)

    /**
     * The proteins placeholder is the all-proteins label, unlike the not-selected label used by
     * the other rows.
     */
    private fun getProteinsEmptyRowValueText() =
        res.getString(R.string.label_all_proteins)
}
