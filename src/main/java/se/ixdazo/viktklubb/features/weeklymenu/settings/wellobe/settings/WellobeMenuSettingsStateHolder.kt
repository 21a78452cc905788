/*
 * Defines the read-only state and tap callbacks for a menu settings view: StateFlows carry the
 * display text for daily kcal, wanted proteins, cooking skills and challenge, plus color resource
 * ids for the last two. A consumer collects the flows and calls the lambdas to report taps. The
 * nested preview object fills each flow with fixed sample values and no-op callbacks.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import se.ixdazo.viktklubb.R

interface WellobeMenuSettingsStateHolder {
    val menuAlreadyCustomizedSF: StateFlow<Boolean>

    val dailyKcalTextSF: StateFlow<String>

    val wantedProteinsTextSF: StateFlow<String>

    val cookingSkillsTextSF: StateFlow<String>
    /**
     * Holds an Android color resource id, not an ARGB value, as the preview's R.color value shows.
     */
    val cookingSkillsTextColorSF: StateFlow<Int>

    val challengeTextSF: StateFlow<String>
    val challengeTextColorSF: StateFlow<Int>

    val onCustomizeMenuClicked: () -> Unit
    val onNavigationClicked: () -> Unit

    val onCustomizeWantedProteinsClicked: () -> Unit
    val onCustomizeCookingSkillsClicked: () -> Unit
    val onCustomizeChallengesClicked: () -> Unit

    object PreviewStateHolder : WellobeMenuSettingsStateHolder {
        /**
         * Typed MutableStateFlow, unlike its siblings, so holders of the object itself can change
         * the flag.
         */
        override val menuAlreadyCustomizedSF: MutableStateFlow<Boolean> = MutableStateFlow(false)
        override val dailyKcalTextSF: StateFlow<String> = MutableStateFlow("1400 kcal")
        override val wantedProteinsTextSF: StateFlow<String> = MutableStateFlow("Red meat, Pork")
        override val cookingSkillsTextSF: StateFlow<String> = MutableStateFlow("Beginner")
        override val cookingSkillsTextColorSF: StateFlow<Int> = MutableStateFlow(R.color.text_primary)
        override val challengeTextSF: StateFlow<String> = MutableStateFlow("Don't know how to eat")
        override val challengeTextColorSF: StateFlow<Int> = MutableStateFlow(R.color.text_primary)

        override val onCustomizeMenuClicked: () -> Unit = {}
        override val onNavigationClicked: () -> Unit = {}

        override val onCustomizeWantedProteinsClicked: () -> Unit = {}
        override val onCustomizeCookingSkillsClicked: () -> Unit = {}
        override val onCustomizeChallengesClicked: () -> Unit = {}
    }
}
