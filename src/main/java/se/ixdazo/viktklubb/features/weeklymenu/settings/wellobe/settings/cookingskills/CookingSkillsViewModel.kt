/*
 * Lets the user pick a cooking-skill level for the weekly menu settings. loadData fetches the
 * settings on the IO dispatcher and seeds both the selected level and the cached settings.
 * saveSettings writes back a copy of those cached settings with the selected level, tracks the
 * choice, then closes the screen. loadData must succeed before saveSettings can be called.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.cookingskills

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
import se.ixdazo.viktklubb.core.analytics.events.trackMenuCookingSkillsSet
import se.ixdazo.viktklubb.core.analytics.events.trackWeeklyMenuCookingSkillsSettingsScreenView
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRepository
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenuSettings

class CookingSkillsViewModel(
    private val menuRepository: WeeklyMenuRepository
) : ComposeViewModel(), CookingSkillStateHolder {
    /**
     * Set only when loadData receives a non-null origin, and trackScreenView reads it, so a call
     * with an origin must come first.
     */
    private lateinit var origin: EventOrigin

    override val cookingSkillsMSF: MutableStateFlow<String> = MutableStateFlow("NOT_SET")
    override val cookingSkillsButtonTitleSF: StateFlow<String> = MutableStateFlow(res.getString(R.string.action_save))
    /**
     * Holds the last loaded settings, so saving keeps every field except cookingSkills as it was
     * loaded.
     */
    private val settingsMSF: MutableStateFlow<StateValue<WeeklyMenuSettings>> = MutableStateFlow(StateValue.Empty())

    // Clicking the already selected level clears the selection.
    override val onCookingSkillsClicked: (String) -> Unit = {
        with(cookingSkillsMSF) {
            value =
                if (it == value) {
                    "NOT_SET"
                } else {
                    it
                }
        }
    }

    fun loadData(eventOrigin: EventOrigin? = null) {
        if (eventOrigin != null) {
            origin = eventOrigin
        }
        // On failure the handler retries loadData() without an origin, which leaves the stored
        // origin unchanged.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            showProgress()
            val settings = withContext(Dispatchers.IO) {
                menuRepository.getWeeklyMenuSettings()
            }
            // Overwrites any level the user picked before the load finished.
            cookingSkillsMSF.value = settings.cookingSkills
            settingsMSF.value = StateValue.Value(settings)
            showContent()
        }
    }

    fun saveSettings() {
        // On failure only the content is shown again, so the screen stays open and no tracking
        // runs.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { showContent() }) {
            // Precondition: loadData has succeeded, because valueOrNull is null before that.
            val settings = settingsMSF.value.valueOrNull!!.copy(
                cookingSkills = cookingSkillsMSF.value
            )
            withContext(Dispatchers.IO) {
                menuRepository.saveMenuSettings(settings)
            }
            // Tracking and closing happen only once the save returns without throwing.
            tracking.trackMenuCookingSkillsSet(settings.cookingSkills, false)
            sendEvent(CloseActivity(Activity.RESULT_OK))
        }
    }

    fun trackScreenView() {
        tracking.trackWeeklyMenuCookingSkillsSettingsScreenView(origin, false)
    }
}
