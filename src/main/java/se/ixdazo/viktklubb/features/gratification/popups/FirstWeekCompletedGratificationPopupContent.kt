/*
 * Parameterless composable rendering only ThumbUpGratificationAnimation, the same content as
 * FirstTrainingLoggingGratificationPopupContent.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.gratification.animations.ThumbUpGratificationAnimation

@Composable
fun FirstWeekCompletedGratificationPopupContent() {
    ThumbUpGratificationAnimation()
}
