/*
 * Parameterless composable whose popup content consists solely of FirstYearGratificationAnimation,
 * called without arguments.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.gratification.animations.FirstYearGratificationAnimation

@Composable
fun FirstYearGratificationPopupContent() {
    FirstYearGratificationAnimation()
}
