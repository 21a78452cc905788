/*
 * Stores fixed composable lambdas that render LabeledButton with a sample label, title and info
 * icon, and a click handler that does nothing.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.R

// Preview content for LabeledButton
internal val labeledButtonLambda1: @Composable () -> Unit = {
        LabeledButton(
              label = "Button label",
              title = "Button title",
              icon = R.drawable.ic_info_outline_18dp,
              onClick = {},
            )
    }

/**
 * Passes the same arguments as labeledButtonLambda1, so it renders the same button.
 */
internal val labeledButtonLambda2: @Composable () -> Unit = {
        LabeledButton(
              label = "Button label",
              title = "Button title",
              icon = R.drawable.ic_info_outline_18dp,
              onClick = {},
            )
    }
