/*
 * Holds the state of the hidden-meals screen: it loads user settings, keeps the shown meal list in
 * Compose state, saves each visibility change, and hands the latest settings back on closing. A
 * load must finish before requestClosing or trackStateChanges run, since both read
 * late-initialised fields.
 */
package se.ixdazo.viktklubb.features.settings.hiddenmeals

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.CloseHiddenMealsScreen
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackHiddenMealsChanged
import se.ixdazo.viktklubb.core.analytics.events.trackHiddenMealsScreenView
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.settings.SettingsRepository
import se.ixdazo.viktklubb.features.settings.UserSettings
import timber.log.Timber

class HiddenMealsViewModel(private val settings: SettingsRepository) : ComposeViewModel() {

    /**
     * Last settings returned by a load or a completed save; this is the value sent back when the
     * screen closes.
     */
    private lateinit var userSettings: UserSettings

    var mealsVisibility by mutableStateOf<List<MealVisibility>>(listOf())
        private set

    /**
     * Baseline from the most recent load, compared against saved settings in trackStateChanges.
     */
    private lateinit var initialVisibility: List<MealVisibility>

    init {
        loadData()
    }

    fun loadData() {
        // The lambda given to the error handler runs loadData again.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            val userSettings = settings.getUserSettings()
            this@HiddenMealsViewModel.userSettings = userSettings
            initialVisibility = userSettings.mealsVisibility
            mealsVisibility = userSettings.mealsVisibility
            showContent()
        }
    }

    fun changeMealVisibility(meal: MealVisibility, visible: Boolean) {
        // On a failed save, the shown list reverts to the last stored settings, undoing the update
        // made before saving.
        val ceh = CoroutineExceptionHandler { _, exception ->
            Timber.e(exception)
            mealsVisibility = userSettings.mealsVisibility
            showContent()
        }
        viewModelScope.launch(Dispatchers.Main + ceh) {
            // Stores the negation of the argument as hidden, so visible = true is saved as not hidden.
            val visibility = meal.copy(hidden = !visible)
            // Builds on the list shown in the UI and replaces every entry with the same category.
            val newVisibility = mealsVisibility.map {
                // Example: switching Lunch off turns only the Lunch entry into hidden = true and
                // keeps every other entry unchanged.
                it.takeUnless { it.category == visibility.category } ?: visibility
            }
            // Shown before the save finishes, so the switch moves at once.
            mealsVisibility = newVisibility
            val newSettings = userSettings.update(newVisibility)
            // Saves on the IO dispatcher; the settings it returns become the new userSettings.
            userSettings = withContext(Dispatchers.IO) {
                settings.saveUserSettings(newSettings)
            }
        }
    }

    fun requestClosing() {
        sendEvent(CloseHiddenMealsScreen(userSettings))
    }

    /**
     * Analytics
     */

    fun trackScreenView(origin: EventOrigin) {
        tracking.trackHiddenMealsScreenView(origin)
    }

    fun trackStateChanges() {
        // Tracks only when the saved list differs from the loaded one, so toggling a meal off and
        // back on sends nothing.
        if (userSettings.mealsVisibility != initialVisibility) {
            tracking.trackHiddenMealsChanged(userSettings.mealsVisibility)
        }
    }
}
