/*
 * Private composable lambdas that call SecondaryButton with one title and a no-op click handler,
 * differing only in their extra arguments.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.R

private val secondaryButtonLambda1: @Composable () -> Unit =
    { SecondaryButton("Button title", onClick = {}) }

private val secondaryButtonLambda2: @Composable () -> Unit =
    { SecondaryButton("Button title", onClick = {}, iconResId = R.drawable.ic_info_outline_18dp) }

/**
 * Passes false positionally as the second argument.
 */
private val secondaryButtonLambda3: @Composable () -> Unit =
    { SecondaryButton("Button title", false, {}) }
