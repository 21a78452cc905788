/*
 * Private composable lambdas that call SecondaryOutlineButton with a no-op click handler, one
 * plain and one with an info icon.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.R

private val secondaryOutlineButtonLambda1: @Composable () -> Unit =
    { SecondaryOutlineButton("Button title", onClick = {}) }

private val secondaryOutlineButtonLambda2: @Composable () -> Unit =
    { SecondaryOutlineButton("Button title", onClick = {}, iconResId = R.drawable.ic_info_outline_18dp) }
