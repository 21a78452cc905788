/*
 * Saves the weekly menu settings given in advance, either from now or from next week, then tracks
 * the wanted proteins and closes the screen. The save runs on the IO dispatcher, and tracking and
 * closing follow only after it returns.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.restartmenu

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.analytics.events.trackMenuProteinsSet
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRepository
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenuSettings

class MenuRestartTimeViewModel(
    private val menuRepository: WeeklyMenuRepository
) : ComposeViewModel() {

    /**
     * Must be set through setInitialData before either click handler runs, or the lateinit read
     * throws.
     */
    private lateinit var menuSettings: WeeklyMenuSettings

    fun setInitialData(menuSettings: WeeklyMenuSettings) {
        this.menuSettings = menuSettings
    }

    fun onChangeNowClicked() {
        // On an API error, the handler gets a lambda that reruns this same click handler.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { onChangeNowClicked() }) {
            withContext(Dispatchers.IO) {
                // This flag is true here and false in onChangeNextWeekClicked; that is the only
                // difference between the two handlers.
                menuRepository.saveMenuSettings(menuSettings, true)
            }
            trackMenuProteinsSet()
            sendEvent(CloseActivity())
        }
    }

    fun onChangeNextWeekClicked() {
        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler {
                onChangeNextWeekClicked()
            }
        ) {
            withContext(Dispatchers.IO) {
                menuRepository.saveMenuSettings(menuSettings, false)
            }
            trackMenuProteinsSet()
            sendEvent(CloseActivity())
        }
    }

    private fun trackMenuProteinsSet() {
        // Reads the proteins from the settings that were just saved.
        tracking.trackMenuProteinsSet(menuSettings.wantedProteins, false)
    }
}
