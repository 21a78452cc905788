/*
 * Holds a reusable composable lambda that draws the mood card's close icon without setting a size
 * or tint, so both come from Icon's defaults.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import se.ixdazo.viktklubb.R

@Suppress("ktlint:standard:function-naming")
internal val moodDismissIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close_24dp),
        contentDescription = "Dismiss"
    )
}
