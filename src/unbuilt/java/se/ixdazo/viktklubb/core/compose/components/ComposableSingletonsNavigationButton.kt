/*
 * Stores fixed composable lambdas with click handlers that do nothing: two render
 * NavigationButton, with and without an info icon, and one renders a disabled SecondaryButton.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.R

// Preview content for NavigationButton and SecondaryButton
internal val navigationButtonLambda1: @Composable () -> Unit = {
        NavigationButton(title = "Button title", onClick = {})
    }

/**
 * Adds an icon resource to the plain call made in navigationButtonLambda1.
 */
internal val navigationButtonLambda2: @Composable () -> Unit = {
        NavigationButton(
              title = "Button title",
              onClick = {},
              icon = R.drawable.ic_info_outline_18dp,
            )
    }

/**
 * Renders SecondaryButton rather than NavigationButton, with enabled set to false.
 */
internal val navigationButtonLambda3: @Composable () -> Unit = {
        SecondaryButton(title = "Button title", enabled = false, onClick = {})
    }
