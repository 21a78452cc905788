/*
 * Renders PercentageAchievementContent with fixed values: an empty body text and the share button
 * hidden.
 */
package se.ixdazo.viktklubb.features.achievements.percentage

import androidx.compose.runtime.Composable

internal val percentageAchievementLambda1: @Composable () -> Unit = {
    PercentageAchievementContent(
      weightLostText = "-5%",
      bodyTextHtml = "", 
      actionButtonTitle = "Show next partial goal", 
      shareButtonShown = false, 
    	)
}
