/*
 * Builds the welcome screen and picks one of two layouts from the screen height in dp, using
 * isSmallScreen to decide. Both layouts stack the same parts in a full-height column: logo,
 * graphic, header, text, a fixed-height sign-in block and a data controller section. Two equally
 * weighted spacers split the leftover height. The login callback is passed down unchanged to
 * SignInButton. The previews call each layout directly.
 */
package se.ixdazo.viktklubb.features.initialization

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * Because screenHeightDp is read from LocalConfiguration, a configuration change that alters the
 * height recomposes this and can switch layouts. The default onLoginClicked does nothing.
 */
@Composable
fun WelcomeContent(onLoginClicked: () -> Unit = {}) {
    val screenHeight = LocalConfiguration.current.screenHeightDp
    
    if (isSmallScreen(screenHeight)) {
        // Use condensed layout for smaller screens
        SmallScreenWelcomeContent(onLoginClicked = onLoginClicked)
    } else {
        // Use regular layout for larger screens  
        RegularScreenWelcomeContent(onLoginClicked = onLoginClicked)
    }
}

/**
 * Uses Spacing.XL padding and gaps and a 110dp sign-in block.
 */
@Composable
private fun RegularScreenWelcomeContent(onLoginClicked: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(Spacing.XL)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Brand logo
        BrandLogo()

        // This spacer and the one above the data controller section both have weight 1f, so they
        // split the leftover height evenly. With 200dp left over, each gets 100dp, which centres
        // the middle group between the logo and the bottom section.
        Spacer(Modifier.weight(1f))

        // Central graphic
        WelcomeGraphic()

        Spacer(Modifier.height(Spacing.XL))

        // Welcome header
        WelcomeHeader()

        Spacer(Modifier.height(Spacing.small))

        // Description text
        WelcomeText()

        Spacer(Modifier.height(Spacing.XL))

        // Sign in button and membership (fixed height)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(110.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The block's fixed 110dp height keeps the sign-in block's size apart from the
            // weighted spacers, which share only the space outside it.
            SignInButton(onLoginClicked = onLoginClicked)

            Spacer(Modifier.height(Spacing.large))

            MembershipLabel()
        }

        Spacer(Modifier.weight(1f))

        // Data controller section
        DataControllerSection()
    }
}

/**
 * Same order as the regular layout, but with Spacing.large padding, small-sized parts, tighter
 * gaps and an 80dp sign-in block. WelcomeText and SignInButton are shared unchanged.
 */
@Composable
private fun SmallScreenWelcomeContent(onLoginClicked: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(Spacing.large)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Brand logo
        SmallScreenBrandLogo()

        Spacer(modifier = Modifier.weight(1f))

        // Central graphic
        SmallWelcomeGraphic()

        Spacer(modifier = Modifier.height(Spacing.large))

        // Welcome header - smaller text
        SmallWelcomeHeader()

        Spacer(modifier = Modifier.height(Spacing.small))

        // Description text
        WelcomeText()

        Spacer(modifier = Modifier.height(Spacing.small))

        // Sign in button and membership (fixed height)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp), // Smaller fixed height
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SignInButton(onLoginClicked = onLoginClicked)

            Spacer(modifier = Modifier.height(Spacing.small))

            SmallMembershipLabel()
        }

        Spacer(modifier = Modifier.weight(1f))

        // Data controller section - condensed
        SmallDataControllerSection()
    }
}

/**
 * The previews call each layout directly, skipping the height check, so the chosen variant shows
 * whatever the preview device height is.
 */
@Preview(name = "Large Screen", device = "spec:width=411dp,height=891dp", showSystemUi = true)
@Composable
private fun WelcomeLargePreview() {
    RegularScreenWelcomeContent(onLoginClicked = {})
}

/**
 * With no device given, the default preview device is used.
 */
@Preview(name = "Regular - Medium", showSystemUi = true)
@Composable
private fun WelcomeMediumPreview() {
    RegularScreenWelcomeContent(onLoginClicked = {})
}

@Preview(
    name = "Regular - Small",
    showSystemUi = true,
)
@Composable
private fun WelcomeSmallPreview() {
    // Shows the condensed layout even on a tall preview device.
    SmallScreenWelcomeContent(onLoginClicked = {})
}
