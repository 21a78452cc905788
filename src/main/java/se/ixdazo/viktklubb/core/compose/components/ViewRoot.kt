/*
 * Wraps screen content in ShipTheme and a Surface, and on Android R and later sets both system
 * bars to transparent, choosing icon darkness and navigation bar contrast from the UI mode. Each
 * root builds its bar setter inside remember and hands it to SideEffect, so the bars are reapplied
 * after every successful composition. The variants add a modal bottom sheet, drop the system bar
 * padding, or paint the navigation bar inset with a solid color.
 */
package se.ixdazo.viktklubb.core.compose.components

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.transparent
import se.ixdazo.viktklubb.model.UIMode

@Composable
fun TransparentViewRoot(
    color: Color = Colors.transparent(),
    uiMode: UIMode = UIMode.Light,
    doNotEnforceContrast: Boolean = false,
    modifier: Modifier = Modifier.systemBarsPadding(),
    content: @Composable () -> Unit,
) {
    val systemUiController: SystemUiController = rememberSystemUiController()

    // Bar colors are only set from API 30 up; on older versions the bars keep whatever the system
    // or other code gave them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Keyed on every input the lambda reads. The color parameter is not a key because both
        // bars always get Colors.transparent().
        val applySystemBarColors = remember(systemUiController, uiMode, doNotEnforceContrast) {
            {
                systemUiController.setStatusBarColor(
                    color = Colors.transparent(),
                    darkIcons = uiMode == UIMode.Light
                )
                // Light gives dark icons with contrast not enforced; Dark with
                // doNotEnforceContrast false gives light icons with enforced contrast; Dark with
                // true gives dark icons and no enforced contrast.
                systemUiController.setNavigationBarColor(
                    color = Colors.transparent(),
                    darkIcons = uiMode == UIMode.Light || (uiMode == UIMode.Dark && doNotEnforceContrast),
                    navigationBarContrastEnforced = uiMode == UIMode.Dark && !doNotEnforceContrast
                )
            }
        }

        // SideEffect runs the lambda after each successful composition, not just the first, so the
        // colors are reasserted on every recomposition of this root.
        SideEffect(applySystemBarColors)
    }

    ShipTheme {
        Surface(
            modifier = modifier,
            color = color,
            content = content
        )
    }
}

@Composable
fun TransparentViewRootWithModalSheet(
    color: Color = Colors.transparent(),
    modifier: Modifier = Modifier.systemBarsPadding(),
    sheetState: ModalBottomSheetState,
    sheetContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit,
) {
    val systemUiController: SystemUiController = rememberSystemUiController()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // The lambda reads no parameters, so the controller is its only key: these bars always get
        // dark icons and no enforced contrast.
        val applySystemBarColors = remember(systemUiController) {
            {
                systemUiController.setSystemBarsColor(
                    color = Colors.transparent(),
                    darkIcons = true,
                    isNavigationBarContrastEnforced = false
                )
            }
        }

        SideEffect(applySystemBarColors)
    }

    ShipTheme {
        // The Surface is the sheet layout's main content, so the sheet opens over the whole padded
        // screen at 8 dp elevation.
        ModalBottomSheetLayout(
            sheetContent = sheetContent,
            sheetState = sheetState,
            sheetElevation = 8.dp
        ) {
            Surface(
                modifier = modifier,
                color = color,
                content = content
            )
        }
    }
}

// Transparent root without system bars padding.
@Composable
fun NoSystemBarsTransparentViewRoot(
    uiMode: UIMode = UIMode.Light,
    doNotEnforceContrast: Boolean = false,
    content: @Composable () -> Unit,
) = TransparentViewRoot(
    uiMode = uiMode,
    doNotEnforceContrast = doNotEnforceContrast,
    modifier = Modifier,
    content = content
)

/**
 * The Spacer's height comes only from the navigation bar inset padding, so the colored Box
 * collapses to zero height where that inset is zero.
 */
@Composable
fun NavigationBarSpacer(
    color: Color = Colors.backgroundLightSolid()
) = Box(modifier = Modifier.background(color)) {
    Spacer(Modifier.navigationBarsPadding())
}
