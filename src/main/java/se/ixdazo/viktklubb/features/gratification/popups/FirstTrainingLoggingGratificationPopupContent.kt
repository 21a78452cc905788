/*
 * Parameterless composable rendering only ThumbUpGratificationAnimation with no arguments, the
 * same content FirstWeekCompletedGratificationPopupContent shows.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.gratification.animations.ThumbUpGratificationAnimation

@Composable
fun FirstTrainingLoggingGratificationPopupContent() {
    ThumbUpGratificationAnimation()
}
