package se.ixdazo.viktklubb.features.initialization

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.DataController
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.SmallScreenDataController
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle

@Composable
fun BrandLogo() {
    // The full-width Box centres the fixed 180 dp logo horizontally.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = R.drawable.brand_logo_wide),
            contentDescription = "Brand logo",
            modifier = Modifier.width(180.dp),
        )
    }
}

@Composable
fun SmallScreenBrandLogo() {
    // Same centring as BrandLogo, with a narrower 130 dp logo.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = R.drawable.brand_logo_wide),
            contentDescription = "Brand logo",
            modifier = Modifier.width(130.dp),
        )
    }
}

@Composable
fun WelcomeGraphic() {
    // The graphic takes 40% of the screen height, rounded to whole dp: a 700 dp screen gives 280
    // dp. Reading LocalConfiguration recomputes this when the configuration changes, such as on
    // rotation.
    val imageHeight = (LocalConfiguration.current.screenHeightDp * 0.4f).roundToInt().dp

    Image(
        painter = painterResource(id = R.drawable.welcome_graphic),
        contentDescription = "Welcome graphic",
        modifier = Modifier
            .fillMaxWidth()
            .height(imageHeight),
    )
}

@Composable
fun SmallWelcomeGraphic() {
    // Same 40% rule as WelcomeGraphic, computed in Double instead of Float. A 560 dp screen gives
    // 224 dp. Keep both factors in step if one changes.
    val imageHeight = (LocalConfiguration.current.screenHeightDp * 0.4).roundToInt().dp

    Image(
        painter = painterResource(id = R.drawable.welcome_graphic),
        contentDescription = "Welcome graphic",
        modifier = Modifier
            .fillMaxWidth()
            .height(imageHeight),
    )
}

@Composable
fun WelcomeText() {
    Text(
        stringResource(id = R.string.label_welcome_page_text),
        Modifier.fillMaxWidth(), style = ThemeTextStyle.Text16Regular(), textAlign = TextAlign.Center
    )
}

@Composable
fun WelcomeHeader() {
    Text(
        stringResource(id = R.string.label_welcome_page_header),
        Modifier.fillMaxWidth(), style = ThemeTextStyle.Title25(), textAlign = TextAlign.Center
    )
}

@Composable
fun SmallWelcomeHeader() {
    Text(
        stringResource(id = R.string.label_welcome_page_header),
        Modifier.fillMaxWidth(), style = ThemeTextStyle.Title20(), textAlign = TextAlign.Center
    )
}

@Composable
fun MembershipLabel() {
    Text(
        stringResource(id = R.string.label_welcome_page_membership_android),
        Modifier.fillMaxWidth(), style = ThemeTextStyle.Text14Regular(), textAlign = TextAlign.Center
    )
}

@Composable
fun SmallMembershipLabel() {
    Text(
        stringResource(id = R.string.label_welcome_page_membership_android),
        Modifier.fillMaxWidth(), style = ThemeTextStyle.Text12Regular(), textAlign = TextAlign.Center
    )
}

@Composable
fun SignInButton(onLoginClicked: () -> Unit) {
    // Centres the button across the full width while PrimaryButton keeps its own width.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        PrimaryButton(
            stringResource(id = R.string.button_title_login_and_get_started),
            onClick = onLoginClicked
        )
    }
}

@Composable
fun DataControllerSection() {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        DataController()
    }
}

@Composable
fun SmallDataControllerSection() {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        SmallScreenDataController()
    }
}

/**
 * Heights strictly below 600 dp count as small, so a screen of exactly 600 dp gets the regular
 * layout. The Small variants below are the alternatives chosen from this result.
 */
fun isSmallScreen(screenHeightDp: Int): Boolean {
    return screenHeightDp < 600
}
