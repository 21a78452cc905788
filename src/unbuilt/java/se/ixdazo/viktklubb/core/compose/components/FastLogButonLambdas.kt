/*
 * Holds two composable lambdas that draw the fast log icon, one with the selected drawable and one
 * with the plain drawable, both tinted with Colors.fastLogAccent().
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.fastLogAccent

object `ComposableSingletons$FastLogButonKt` {

    /**
     * Both lambdas share the same content description, so only the drawable differs between them.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_fast_log_selected),
            "Fast log button",
            tint = Colors.fastLogAccent()
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_fast_log),
            "Fast log button",
            tint = Colors.fastLogAccent()
        )
    }
}
