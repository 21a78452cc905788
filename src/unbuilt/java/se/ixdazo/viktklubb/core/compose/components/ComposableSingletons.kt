/*
 * Holds composable lambdas as object properties. Each is created once when its object is
 * initialized and then reused. Together they render UppercaseTextButton, TopNavBar and several
 * top-bar actions with fixed text. The RowScope lambdas lambda_2, lambda_6, lambda_8 and lambda_10
 * are passed as the actions of the TopNavBar lambda that follows each of them. lambda_4 is passed
 * as a title instead.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.actionNavigation

internal object ComposableSingletons {
    /**
     * Passes enabled = false to render the button disabled, while lambda_2 leaves enabled at its
     * default.
     */
    val lambda_1: @Composable () -> Unit = {
        UppercaseTextButton("Button title", onClick = {}, enabled = false)
    }
    val lambda_2: @Composable () -> Unit = {
        UppercaseTextButton("Button title", onClick = {})
    }

    internal object TopAppBarKt {
        val lambda_1: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_more_24dp),
                contentDescription = "overflow menu",
                tint = Colors.actionNavigation()
            )
        }
        /**
         * Has a RowScope receiver, matching the actions slot that lambda_3 passes it to.
         */
        val lambda_2: @Composable() (RowScope.() -> Unit) = {
            TopBarTextAction(text = "Action")
        }
        val lambda_3: @Composable () -> Unit = {
            TopNavBar(
                title = "Title but bit longer er",
                onBackClick = {},
                actions = lambda_2
            )
        }
        /**
         * Draws three 24 dp boxes in green, red and gray, separated by SmallSpacingBox. lambda_5
         * passes it as the title, so that title takes composable content rather than a string.
         */
        val lambda_4: @Composable() (RowScope.() -> Unit) = {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(Color.Green)
            )
            SmallSpacingBox()
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(Color.Red)
            )
            SmallSpacingBox()
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(Color.Gray)
            )
        }
        val lambda_5: @Composable () -> Unit = {
            TopNavBar(
                title = lambda_4,
                onBackClick = {}
            )
        }
        val lambda_6: @Composable() (RowScope.() -> Unit) = {
            TopBarTextAction(text = "Hybrid action")
        }
        /**
         * Omits onBackClick, unlike lambda_3 and lambda_5.
         */
        val lambda_7: @Composable () -> Unit = {
            TopNavBar(
                title = "Title",
                actions = lambda_6
            )
        }
        val lambda_8: @Composable() (RowScope.() -> Unit) = {
            TopBarIconAction("Icon action", R.drawable.ic_info_outline_24dp)
        }
        val lambda_9: @Composable () -> Unit = {
            TopNavBar(
                title = "Title",
                actions = lambda_8
            )
        }
        /**
         * Pairs text with the same info icon that lambda_8 shows alone.
         */
        val lambda_10: @Composable() (RowScope.() -> Unit) = {
            TopBarHybridAction(text = "Hybrid action", iconId = R.drawable.ic_info_outline_24dp)
        }
        val lambda_11: @Composable () -> Unit = {
            TopNavBar(
                title = "Title",
                actions = lambda_10
            )
        }
    }
}
