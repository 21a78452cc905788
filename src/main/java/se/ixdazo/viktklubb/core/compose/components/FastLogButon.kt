/*
 * Draws a fixed-size, centered toggle button for logging. The caller owns the logged flag and both
 * callbacks; the button only reports taps and never flips its own state, so the caller must update
 * logged for the icon to change.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R

/**
 * With every default, it shows the add icon and taps do nothing.
 */
@Composable
fun FastLogButton(
    logged: Boolean = false,
    modifier: Modifier = Modifier,
    onLogClicked: () -> Unit = {},
    onUnLogClicked: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .size(dimensionResource(R.dimen.fast_log_button_size)),
        contentAlignment = Alignment.Center
    ) {
        // Fades between the icons whenever logged changes. While logged, a tap calls
        // onUnLogClicked, otherwise onLogClicked, so only one callback is reachable at a time.
        Crossfade(targetState = logged, label = "") {
            if (it) {
                LoggedIcon(onUnLogClicked)
            } else {
                NotLoggedIcon(onLogClicked)
            }
        }
    }
}

@Composable
private fun LoggedIcon(
    onClicked: () -> Unit
) {
    // The size works out as 24 - 1.44 = 22.56dp, which is 6% under 24dp.
    IconButton(
        modifier = Modifier
            .size((24 - 24 * .06).dp),
        onClick = onClicked
    ) {
        // Accessibility services read this description for the check icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_check),
            contentDescription = "Logged"
        )
    }
}

@Composable
private fun NotLoggedIcon(
    onClicked: () -> Unit
) {
    // This uses the same 22.56dp as LoggedIcon, so swapping icons keeps the button's footprint
    // unchanged.
    IconButton(
        modifier = Modifier
            .size((24 - 24 * .06).dp),
        onClick = onClicked
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_add),
            contentDescription = "Add"
        )
    }
}
