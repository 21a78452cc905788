/*
 * Defines three preview lambdas that render FinalAchievementContent with the same weight text,
 * two-paragraph description and button text. They differ only in whether target selection is
 * shown, the isFinal flag and the screen size preset.
 */
package se.ixdazo.viktklubb.features.achievements.final_

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset

// Preview content for the final achievement screen.
internal val finalAchievementPreview: @Composable () -> Unit = {
    FinalAchievementContent(
        achievedWeight = "82 kg",
        description =
        "Vi på Exempelappen vill gratulera dig för att du nått din målvikt på 60 kg! Det finns ingen du ska tacka mer än dig själv, vilket fantastiskt jobb du har gjort. \n\nTa en stund och fundera på allt du har lärt dig om dig själv och känn efter hur du mår nu. Vilka positivia effekter har din resa gett dig? Beröm och belöna dig själv, det är du verkligen värd.",
        nextText = "Chose next steps",
        showTargetSelection = false,
    )
}

/**
 * Shows the target-selection state with isFinal set. Because these arguments can be left out in
 * Kotlin, any parameters omitted here fall back to the composable's defaults.
 */
internal val finalAchievementTargetSelectionPreview: @Composable () -> Unit = {
    FinalAchievementContent(
        achievedWeight = "82 kg",
        description =
        "Vi på Exempelappen vill gratulera dig för att du nått din målvikt på 60 kg! Det finns ingen du ska tacka mer än dig själv, vilket fantastiskt jobb du har gjort. \n\nTa en stund och fundera på allt du har lärt dig om dig själv och känn efter hur du mår nu. Vilka positivia effekter har din resa gett dig? Beröm och belöna dig själv, det är du verkligen värd.",
        nextText = "Chose next steps",
        showTargetSelection = true,
        isFinal = true,
    )
}

/**
 * Repeats the target-selection preview under the SMALL screen size preset. This lays out the long
 * description and the selection at the smaller size.
 */
internal val finalAchievementSmallPreview: @Composable () -> Unit = {
    FinalAchievementContent(
        achievedWeight = "82 kg",
        description =
        "Vi på Exempelappen vill gratulera dig för att du nått din målvikt på 60 kg! Det finns ingen du ska tacka mer än dig själv, vilket fantastiskt jobb du har gjort. \n\nTa en stund och fundera på allt du har lärt dig om dig själv och känn efter hur du mår nu. Vilka positivia effekter har din resa gett dig? Beröm och belöna dig själv, det är du verkligen värd.",
        nextText = "Chose next steps",
        showTargetSelection = true,
        isFinal = true,
        screenSizePreset = ScreenSizePreset.SMALL,
    )
}
