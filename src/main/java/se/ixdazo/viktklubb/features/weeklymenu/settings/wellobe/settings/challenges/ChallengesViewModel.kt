/*
 * Loads the weekly menu settings, turns each known challenge code into a checkbox flag, and saves
 * the edited list back. loadData must succeed before saveSettings, because saving copies the
 * settings it stored in settingsMSF. An origin must be given to loadData at least once before
 * trackScreenView reads it. Repository calls run on IO; results are applied on Main.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.challenges

import android.app.Activity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackMenuChallengesSet
import se.ixdazo.viktklubb.core.analytics.events.trackWeeklyMenuChallengesSettingsScreenView
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRepository
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenuSettings

class ChallengesViewModel(private val menuRepository: WeeklyMenuRepository) :
    ComposeViewModel(),
    ChallengesStateHolder {
    /**
     * Being lateinit, reading it before any loadData call with an origin throws.
     */
    private lateinit var origin: EventOrigin
    /**
     * Stays Empty until a load succeeds; saveSettings depends on its value.
     */
    private val settingsMSF: MutableStateFlow<StateValue<WeeklyMenuSettings>> =
        MutableStateFlow(StateValue.Empty())

    /**
     * Each flag is true only when the loaded list holds its code; for example, a list of
     * ["NO_TIME"] sets only noTimeCheckedMSF.
     */
    override val challengeUneducatedCheckedMSF: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val noSocialSupportCheckedMSF: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val noTimeCheckedMSF: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val noMotivationCheckedMSF: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val noneCheckedMSF: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val challengesButtonTitleSF: StateFlow<String> =
        MutableStateFlow(res.getString(R.string.action_save))

    fun loadData(eventOrigin: EventOrigin? = null) {
        // A null argument keeps the earlier origin, so the retry below, which passes none, does
        // not erase it.
        if (eventOrigin != null) {
            origin = eventOrigin
        }
        // On failure the handler runs loadData again.
        viewModelScope.launch(context = Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            val menuSettings = withContext(context = Dispatchers.IO) {
                menuRepository.getWeeklyMenuSettings()
            }
            settingsMSF.value = StateValue.Value(menuSettings)

            challengeUneducatedCheckedMSF.value =
                menuSettings.challenges.contains("UNEDUCATED_ON_HEALTHY_FOOD")
            noSocialSupportCheckedMSF.value =
                menuSettings.challenges.contains("NO_SOCIAL_SUPPORT")
            noTimeCheckedMSF.value = menuSettings.challenges.contains("NO_TIME")
            noMotivationCheckedMSF.value = menuSettings.challenges.contains("NO_MOTIVATION")
            noneCheckedMSF.value = menuSettings.challenges.contains("NO_CHALLENGES")

            showContent()
        }
    }

    fun saveSettings() {
        // On failure the handler only shows the content again, so the screen stays open.
        viewModelScope.launch(context = Dispatchers.Main + defaultApiExceptionHandler { showContent() }) {
            // The !! throws if no settings have been loaded yet.
            val currentMenuSettings = settingsMSF.value.valueOrNull!!

            // Only the challenges list is replaced; every other field of the loaded settings is
            // kept.
            val newMenuSettings =
                currentMenuSettings.copy(challenges = collectAvoidedChallengesIds())

            withContext(Dispatchers.IO) {
                menuRepository.saveMenuSettings(newMenuSettings)
            }
            // Tracking and closing happen only after the save returns without an error.
            tracking.trackMenuChallengesSet(newMenuSettings.challenges, false)

            sendEvent(CloseActivity(Activity.RESULT_OK))
        }
    }

    fun trackScreenView() {
        tracking.trackWeeklyMenuChallengesSettingsScreenView(origin, false)
    }
}
