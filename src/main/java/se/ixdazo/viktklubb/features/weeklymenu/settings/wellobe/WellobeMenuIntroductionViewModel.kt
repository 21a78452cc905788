/*
 * Marks the menu introduction as seen in the stored user settings. It reads and then writes them
 * on the IO dispatcher, and any failure is only logged.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.settings.SettingsRepository
import timber.log.Timber

class WellobeMenuIntroductionViewModel(private val settingsRepository: SettingsRepository) :
    ComposeViewModel() {

    fun saveMenuIntroduced() {
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
                Timber.e(exception)
            }
        ) {
            settingsRepository.getUserSettings().also { settings ->
                if (!settings.menuIntroduced) {
                    settingsRepository.saveUserSettings(settings.copy(menuIntroduced = true))
                }
            }
        }
    }
}
