/*
 * Holds a reusable composable lambda that draws a 24 dp close icon for dismissing the Google Fit
 * card, tinted with the theme's primary text colour.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.textPrimary

/**
 * The suppression lets this lowercase-named composable value pass the lint rule on function
 * naming.
 */
@Suppress("ktlint:standard:function-naming")
internal val googleFitDismissIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close_24dp),
        contentDescription = "Dismiss Google Fit widget button",
        modifier = Modifier.size(24.dp),
        tint = Colors.textPrimary()
    )
}
