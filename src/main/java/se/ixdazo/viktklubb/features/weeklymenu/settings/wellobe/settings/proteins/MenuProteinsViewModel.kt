/*
 * Backs a screen of protein-preference checkboxes for the weekly menu. loadData fetches the weekly
 * menu settings off the main thread and keeps them in settingsMSF. It then sets one checkbox flow
 * per protein from the wantedProteins strings and derives the eat-all flag and button states.
 * saveSettings needs an earlier successful load, because it copies the stored settings with a new
 * protein list and emits either a change event or a cancel-close event. trackScreenView needs
 * origin, which only a loadData call with a non-null origin sets.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins

import android.app.Activity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackWeeklyMenuProteinsSettingsScreenView
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.weeklymenu.OnProteinsChanged
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRepository
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenuSettings

class MenuProteinsViewModel(private val menuRepository: WeeklyMenuRepository) :
    ComposeViewModel(), MenuProteinsStateHolder {

    /**
     * Set only from loadData; reading it in trackScreenView before that happens throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var origin: EventOrigin

    /**
     * Stays Empty until a load succeeds; saveSettings uses the stored value as the base for its
     * copy.
     */
    private val settingsMSF = MutableStateFlow<StateValue<WeeklyMenuSettings>>(StateValue.Empty())

    override val proteinEatAllCheckedSF: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val proteinVegetarianCheckedSF = MutableStateFlow(false)
    override val proteinRedMeatCheckedSF = MutableStateFlow(false)
    override val proteinPorkCheckedStateSF = MutableStateFlow(false)
    override val proteinPoultryCheckedSF: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val proteinFishCheckedSF = MutableStateFlow(false)
    override val proteinShellfishCheckedSF: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val proteinsButtonTitleSF = MutableStateFlow(res.getString(R.string.action_save))
    override val proteinsCTAButtonEnabledSF = MutableStateFlow(false)

    fun loadData(
        eventOrigin: EventOrigin? = null,
    ) {
        eventOrigin?.let { origin = it }

        // On failure the handler calls loadData() again with no origin, so the origin from the
        // first call is kept.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            val settings = withContext(Dispatchers.IO) {
                menuRepository.getWeeklyMenuSettings()
            }
            settingsMSF.value = StateValue.Value(settings)
            // Each flag is true only when its exact tag string appears in wantedProteins; any
            // other strings in the list set no flag.
            proteinRedMeatCheckedSF.value =
                settings.wantedProteins.contains("RED_MEAT")
            proteinPorkCheckedStateSF.value =
                settings.wantedProteins.contains("PORK")
            proteinPoultryCheckedSF.value =
                settings.wantedProteins.contains("POULTRY")
            proteinFishCheckedSF.value =
                settings.wantedProteins.contains("FISH")
            proteinShellfishCheckedSF.value =
                settings.wantedProteins.contains("SHELLFISH")
            proteinVegetarianCheckedSF.value =
                settings.wantedProteins.contains("VEGETARIAN")
            // Runs after all six flags are set, so the eat-all flag reflects the freshly loaded
            // selection.
            refreshEatAllState()
            refreshButtonsStates()
            showContent()
        }
    }

    private fun refreshEatAllState() {
        proteinEatAllCheckedSF.value = areAllProteinsChecked()
    }

    fun saveSettings() {
        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler { showContent() },
        ) {
            // Throws IllegalStateException if nothing has loaded yet; the exception handler then
            // just calls showContent.
            val oldSettings = checkNotNull(settingsMSF.value.valueOrNull)
            val newSettings =
                oldSettings.copy(wantedProteins = collectAvoidedProteinsIds())

            // Only report a change when the selected set differs; otherwise just close.
            if (oldSettings.wantedProteins.toSet() != newSettings.wantedProteins.toSet()) {
                sendEvent(OnProteinsChanged(newSettings))
            } else {
                // The caller receives RESULT_CANCELED because no different selection was made.
                sendEvent(CloseActivity(Activity.RESULT_CANCELED))
            }
        }
    }

    fun trackScreenView() {
        tracking.trackWeeklyMenuProteinsSettingsScreenView(origin, false)
    }
}
