/*
 * Renders PercentageAchievementContent with fixed values: a long multi-sentence body text and a
 * visible share button. This shows how the layout handles long content with the share button
 * present.
 */
package se.ixdazo.viktklubb.features.achievements.percentage

import androidx.compose.runtime.Composable

internal val percentageAchievementLambda2: @Composable () -> Unit = {
    PercentageAchievementContent(
      weightLostText = "-5%",
      bodyTextHtml = "According to medical professionals, losing 5% of your body weight is one of the best way to achieve a healthier lifestyle and increase life expectancy . We hope you already feel the benefits, so continue in the same way to gain even more benefit. ", 
      actionButtonTitle = "Show next partial goal", 
      shareButtonShown = true, 
    	)
}
