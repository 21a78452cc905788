/*
 * Makes the status and navigation bars transparent with dark icons, reapplied after each
 * successful recomposition; the positional false turns off enforced navigation bar contrast.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect

import com.google.accompanist.systemuicontroller.rememberSystemUiController

import se.ixdazo.viktklubb.core.compose.theme.ThemeColor

@Composable
fun TransparentSystemNavEffect() {
    val systemUiController = rememberSystemUiController()

    SideEffect {
        systemUiController.setSystemBarsColor(color = ThemeColor.Transparent, darkIcons = true, false)
    }
}
