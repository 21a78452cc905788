/*
 * Shows a timed, scripted calculation screen: a Lottie animation sits above a progress message
 * that crossfades to a done message, and then the flow hands off to the wrap-up onboarding screen.
 * In onCreate the activity reads the event origin from its intent into the view model. It tracks a
 * screen view on each resume and sets Content with a callback that starts the wrap-up activity and
 * finishes this one. Content holds the only state, a calculating flag flipped by a coroutine
 * timer, and no real calculation runs. Open the screen through start so the origin extra is
 * present.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.fakecalculations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.wrapup.WellobeMenuOnboardingWrapUpActivity
import android.content.res.Configuration
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.Wallpapers
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

class WellobeMenuFakeCalculationsActivity : BaseComponentActivity() {
    private val viewModel: WellobeMenuFakeCalculationsViewModel by viewModel()

    companion object {
        // Stores the origin under the same extra key that onCreate reads back.
        fun start(
            activity: Activity,
            origin: EventOrigin,
        ) {
            val intent = Intent(activity, WellobeMenuFakeCalculationsActivity::class.java)
            intent.putExtra("com.oblera.ship_event_origin", origin)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the extra is missing, and the origin must be set here
        // before onResume calls trackScreenView.
        viewModel.setInitialData(intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!)
        setContent { WellobeMenuFakeCalculationsView() }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen tracks another view.
        viewModel.trackScreenView()
    }

    @Composable
    private fun WellobeMenuFakeCalculationsView() {
        TransparentViewRoot {
            Content {
                // Runs when the timer ends, and finishing right after starting wrap-up removes
                // this screen from the back stack.
                WellobeMenuOnboardingWrapUpActivity.start(
                    this,
                    EventOrigin.page("Weekly menu - fake calculations"),
                )
                finish()
            }
        }
    }

    override fun onHealthDataConsentGranted() {}

    // Back navigation is disabled on this screen.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {}
}

@Composable
fun Content(onCalculationsFinished: () -> Unit = {}) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Spacing.large),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // remember keeps the flag across recompositions, and it starts true so the progress text
        // shows first.
        val calculating = remember { mutableStateOf(true) }
        // Show the progress text for a while, then the done text, then finish
        LaunchedEffect(0) {
            // Because the key is the constant 0, the timer runs once each time this enters
            // composition. It shows 5.7 s of progress text and then 2 s of done text, so the
            // callback fires about 7.7 s in.
            delay(5700)
            calculating.value = false
            delay(2000)
            onCalculationsFinished()
        }
        Animation()
        // This works out to 40 - 2.4 = 37.6 dp.
        Spacer(modifier = Modifier.height((40 - 0.06 * 40).dp))
        // Animates between the two sections when calculating flips from true to false.
        Crossfade(targetState = calculating.value) {
            if (it) ProgressTextSection() else DoneTextSection()
        }
        Spacer(modifier = Modifier.height(Spacing.XL))
    }
}

@Composable
fun ProgressTextSection() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.label_menu_calculations_header),
            style = ThemeTextStyle.Title35()
        )
        Spacer(modifier = Modifier.height(Spacing.large))
        // Full width makes the centered alignment apply across the column instead of just the
        // text's own width.
        Text(
            text = stringResource(R.string.label_menu_calculations_body),
            modifier = Modifier.fillMaxWidth(),
            style = ThemeTextStyle.Text16Regular().copy(textAlign = TextAlign.Center)
        )
    }
}

/**
 * Uses the same layout as ProgressTextSection, with the done header and body strings.
 */
@Composable
fun DoneTextSection() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.label_menu_calculations_done_header),
            style = ThemeTextStyle.Title35()
        )
        Spacer(modifier = Modifier.height(Spacing.large))
        Text(
            text = stringResource(R.string.label_menu_calculations_done_body),
            modifier = Modifier.fillMaxWidth(),
            style = ThemeTextStyle.Text16Regular().copy(textAlign = TextAlign.Center)
        )
    }

}

@Composable
private fun Animation() {
    val composition =
        rememberLottieComposition(spec = LottieCompositionSpec.RawRes(resId = R.raw.menu_calculations_animation))
    // Plays the composition once from 0 to 1, and composition.value stays null until the raw
    // resource has loaded.
    val progress by animateLottieCompositionAsState(composition = composition.value)
    // The box is a fixed 200 by 200 dp, and FillWidth scales the animation to the box width.
    Box(
        modifier = Modifier
            .width(200.dp)
            .height(200.dp),
        contentAlignment = Alignment.Center
    ) {
        LottieAnimation(
            composition = composition.value,
            progress = progress,
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * The two previews render the same content in light and night mode, each on a different sample
 * wallpaper.
 */
@Preview(name = "Light", showBackground = true, wallpaper = Wallpapers.BLUE_DOMINATED_EXAMPLE)
@Preview(
    name = "Dark",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    wallpaper = Wallpapers.GREEN_DOMINATED_EXAMPLE
)
@Composable
private fun MenuCalculationsPreview() {
    Content()
}
