package se.ixdazo.viktklubb.features.food

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.TopBarIconAction
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.features.error.ErrorInfo

@Composable
fun AppBar(onProfileActionClicked: () -> Unit = {}) {
    TopNavBar(
        title = stringResource(R.string.tab_food),
        titleTextStyle = ThemeTextStyle.Title24(),
    ) {
        TopBarIconAction(
            iconResId = R.drawable.ic_profile_outline_24dp,
            onClick = onProfileActionClicked
        )
    }
}

@Composable
private fun ProgressContent() {
    ProgressIndicator(Modifier.fillMaxSize())
}

@Composable
private fun ErrorContent(error: ViewState.Error) {
    ErrorInfo(
        error = error.exception,
        tryAgain = error.onErrorActionClicked,
        screenName = "Food"
    )
}

@Composable
fun ScreenSizePreset() : ScreenSizePreset {
    val dpValue = LocalConfiguration.current.screenHeightDp

    // Heights from 0 to 700 dp count as SMALL. 701 dp and above, and any negative value, fall
    // through to LARGE. For example, 700 gives SMALL and 701 gives LARGE.
    return if (dpValue < 701 && dpValue >= 0) {
        ScreenSizePreset.SMALL
    } else {
        ScreenSizePreset.LARGE
    }
}

/**
 * The collapsed header takes no height at all, so it disappears completely.
 */
val CollapsedHeaderHeight = 0.dp
/**
 * The expanded header height comes from a shared constant, so changing that constant resizes the
 * header everywhere it is used.
 */
val ExpandedHeaderHeight = (FOOD_COLLAPSING_CONTENT_HEIGHT_DP).dp
