/*
 * Lays out a welcome screen with a progress indicator, choosing between two column layouts by the
 * device's screen height in dp. ProgressContent reads the current Configuration and passes
 * screenHeightDp to isSmallScreen. The small variant swaps in smaller logo, graphic, header and
 * data-controller composables, tighter padding and spacing, and a shorter indicator. Both layouts
 * keep the logo at the top and the data-controller section at the bottom, with the welcome block
 * between them.
 */
package se.ixdazo.viktklubb.features.initialization

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun ProgressContent() {
    val configuration: Configuration = LocalConfiguration.current
    // Reading LocalConfiguration makes this recompose when the configuration changes, such as on
    // rotation, so the layout choice follows the new height.
    val isSmallScreen = isSmallScreen(configuration.screenHeightDp)
    when {
        isSmallScreen -> {
            SmallScreenProgressContent()
        }

        else -> {
            RegularScreenProgressContent()
        }
    }
}

@Composable
internal fun RegularScreenProgressContent() {
    Column(
        modifier = Modifier
            .padding(Spacing.XL)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        BrandLogo()

        // This spacer and the one above DataControllerSection both weigh 1f, so they split the
        // leftover height equally and keep the welcome block vertically centered.
        Spacer(modifier = Modifier.weight(1f))

        WelcomeGraphic()

        Spacer(modifier = Modifier.height(Spacing.XL))

        WelcomeHeader()

        Spacer(modifier = Modifier.height(Spacing.small))

        WelcomeText()

        Spacer(modifier = Modifier.height(Spacing.XL))

        ProgressIndicator(modifier = Modifier
            .fillMaxWidth()
            .height(110.dp))

        Spacer(modifier = Modifier.weight(1f))

        DataControllerSection()
    }
}

@Composable
internal fun SmallScreenProgressContent() {
    Column(
        modifier = Modifier
            .padding(Spacing.large)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        SmallScreenBrandLogo()

        Spacer(modifier = Modifier.weight(1f))

        SmallWelcomeGraphic()

        Spacer(modifier = Modifier.height(Spacing.large))

        SmallWelcomeHeader()

        Spacer(modifier = Modifier.height(Spacing.small))

        WelcomeText()

        Spacer(modifier = Modifier.height(Spacing.small))

        // The indicator is 80.dp tall here versus 110.dp in the regular layout.
        ProgressIndicator(modifier = Modifier
            .height(80.dp)
            .fillMaxWidth())

        Spacer(modifier = Modifier.weight(1f))

        SmallDataControllerSection()
    }
}

/**
 * Renders the regular layout inside ShipTheme directly, bypassing ProgressContent's height check.
 */
@Composable
private fun ProgressLargePreview() {
    ShipTheme {
        RegularScreenProgressContent()
    }
}

/**
 * Renders the small layout inside ShipTheme directly, whatever the screen height.
 */
@Composable
private fun ProgressSmallPreview() {
    ShipTheme {
        SmallScreenProgressContent()
    }
}
