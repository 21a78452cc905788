/*
 * Renders PercentageAchievementContent with fixed values: a short intermediate-goal body text and
 * a visible share button. ScreenSizePreset.SMALL is passed as the screen size, so the content is
 * laid out for that preset.
 */
package se.ixdazo.viktklubb.features.achievements.percentage

import androidx.compose.runtime.Composable

import se.ixdazo.viktklubb.core.compose.ScreenSizePreset

internal val percentageAchievementLambda3: @Composable () -> Unit = {
    PercentageAchievementContent(
      weightLostText = "-5%",
      bodyTextHtml = "You have reached your first intermediate goal  - a weight of 91 kg. Take a moment and thank yourself for your success!", 
      actionButtonTitle = "Show next partial goal", 
      shareButtonShown = true, 
      screenSize = ScreenSizePreset.SMALL, 
    	)
}
