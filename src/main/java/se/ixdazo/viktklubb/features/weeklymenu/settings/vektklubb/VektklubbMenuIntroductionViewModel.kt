/*
 * Loads the user profile to build a calorie-band message for the menu onboarding wrap-up screen,
 * and marks the menu as introduced in the user settings. setInitialData must run before
 * trackScreenView, because origin is lateinit and reading it unset throws.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.vektklubb

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackWeeklyMenuOnboardingWrapUpScreenView
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.settings.SettingsRepository

class VektklubbMenuIntroductionViewModel(
    private val userRepository: UserRepository,
    private val settingsRepository: SettingsRepository
) : ComposeViewModel() {
    lateinit var origin: EventOrigin
        private set

    /**
     * Compose state, so any change recomposes the screen showing it; it stays empty until loadData
     * succeeds.
     */
    var kcalLevelText: String by mutableStateOf("")
        private set

    fun setInitialData(origin: EventOrigin) {
        this.origin = origin
    }

    fun loadData() {
        // Runs on Main so the state writes stay on the UI thread, and it gives the error handler a
        // lambda that calls loadData again.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            showProgress()
            // Both requests start at once on IO; awaiting both before showContent means a failure
            // in either one reaches the handler before any content is shown.
            val userProfileAsync = async(Dispatchers.IO) {
                userRepository.getUserProfile()
            }
            // Marks the menu as introduced once the user has reached this screen
            val userSettingsAsync = async(Dispatchers.IO) {
                val settings = settingsRepository.getUserSettings()
                // Saves only while the flag is false, so later visits cost one read and no write.
                if (!settings.menuIntroduced) {
                    settingsRepository.saveUserSettings(settings.copy(menuIntroduced = true))
                }
            }
            val userProfile = userProfileAsync.await()
            userSettingsAsync.await()
            val apiKcalPerDay = userProfile.weightPlan.kcalPerDay
            // Picks a band by upper bound: 1500 gives "[1300-1700]", 1800 gives "[1700-2100]", and
            // 2600 falls to "[2100-2500]".
            kcalLevelText = when {
                apiKcalPerDay <= 1700f -> {
                    res.getString(
                        R.string.template_menu_onboarding_no_kcal_level_message,
                        "[1300-1700]"
                    )
                }
                apiKcalPerDay <= 2100f -> {
                    res.getString(
                        R.string.template_menu_onboarding_no_kcal_level_message,
                        "[1700-2100]"
                    )
                }
                else -> {
                    res.getString(
                        R.string.template_menu_onboarding_no_kcal_level_message,
                        "[2100-2500]"
                    )
                }
            }
            showContent()
        }
    }

    fun trackScreenView() {
        tracking.trackWeeklyMenuOnboardingWrapUpScreenView(origin)
    }
}
