/*
 * Shows a logbook entry's logged status as a graphic of fixed size: a tinted vector icon when
 * logged, and an untinted image when not.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.loggedStatusIconLoggedBackground

// Drawn 6% smaller than the 32dp base size
@Composable
fun LoggedStatusIcon(logged: Boolean) =
    when (logged) {
        // Icon tints the drawable with the theme's logged background color, and the null content
        // description marks it as decorative; the size works out to 32 - 1.92 = 30.08dp.
        true -> Icon(
            painterResource(R.drawable.ic_logged_status_32dp),
            null,
            Modifier.size((32 - 0.06 * 32).dp),
            Colors.loggedStatusIconLoggedBackground()
        )
        // Image keeps the drawable's own colors and uses the same 30.08dp size, so both states
        // take up the same space.
        false -> Image(
            painterResource(R.drawable.image_logbook_logged_status_unlogged),
            null,
            Modifier.size((32 - 0.06 * 32).dp)
        )
    }
