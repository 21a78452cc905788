/*
 * Renders one logbook carousel page in Compose: the day's step and distance texts, or a card
 * inviting the user to connect Google Fit. The fragment collects a movement model flow from a view
 * model obtained with its parent fragment as owner. It picks a card from that model's
 * googleFitConnected flag and recomposes on each emission. Content and ConnectContent are public
 * and need no fragment, so the previews render them with sample values or a no-op callback.
 */
package se.ixdazo.viktklubb.features.logbook.carousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import org.koin.androidx.viewmodel.ViewModelOwner
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SecondaryButton
import se.ixdazo.viktklubb.core.compose.components.SmallIllustration
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.sharedViewModel
import se.ixdazo.viktklubb.features.logbook.LogbookViewModel

/**
 * Second page of the logbook carousel: the day's steps and distance from Google Fit, or the
 * connect card while Google Fit is not connected. It shares LogbookViewModel with its parent
 * LogbookFragment, which fills movementModelFlow with each loaded day.
 */
class MovementCarouselFragment : BaseFragment() {
    /**
     * The owner lambda calls requireParentFragment(), which throws IllegalStateException if this
     * fragment is not hosted inside another fragment.
     */
    val sharedViewModel: LogbookViewModel by sharedViewModel(owner = { ViewModelOwner.from(requireParentFragment()) })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal to the view tree's lifecycle owner being destroyed rather than to the view
        // leaving the window. A carousel page that is detached and reattached therefore keeps its
        // composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ShipTheme {
                // The no-argument collectAsState is the StateFlow overload, so the first frame
                // uses the flow's current value instead of waiting for an emission.
                val movement by sharedViewModel.movementModelFlow.collectAsState()
                // Re-evaluated on every new model, so connecting or disconnecting swaps the two
                // cards without recreating the view.
                if (movement.googleFitConnected) {
                    Content(steps = movement.stepsText, distance = movement.distanceText)
                } else {
                    // A bound method reference, so the click is handled by the same view model
                    // instance that supplies the model above.
                    ConnectContent(onConnectClicked = sharedViewModel::onConnectGoogleFitFromCarouselClicked)
                }
            }
        }
    }
}

/**
 * Shows steps and distance exactly as passed in, with no formatting. The distance text carries its
 * own unit (m below 1000 m, else km), so it is labelled by name, not by unit.
 */
@Composable
fun Content(
    steps: String,
    distance: String
) {
    // The background is applied before the padding, so the rounded coloured area spans the full
    // row and the start and end padding fall inside it.
    Row(
        modifier = Modifier
            .background(Colors.backgroundLightSolid(), RoundedCornerShape(Dimens.cornerRadius20))
            .height(dimensionResource(id = R.dimen.logbook_carousel_height))
            .padding(start = Spacing.large, end = Spacing.large),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ContentInfoBox(titleImage = R.drawable.ic_steps_32dp, title = steps, text = stringResource(R.string.generic_steps))
        // The two equal-weight spacers share the leftover width evenly. For example, 300 dp of
        // usable width and two 80 dp boxes leave 140 dp, so each spacer gets 70 dp and the
        // distance box starts at 150 dp.
        Spacer(modifier = Modifier.weight(1f))
        ContentInfoBox(titleImage = R.drawable.ic_distance_32dp, title = distance, text = stringResource(R.string.generic_moving_distance))
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Lays out one statistic as an icon, a fixed gap, then the value drawn as an underlined title
 * above its smaller label.
 */
@Composable
private fun ContentInfoBox(
    @DrawableRes titleImage: Int,
    title: String,
    text: String,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SmallIllustration(illustrationResId = titleImage)
        LargeSpacingBox()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            UnderlinedTitle20(text = title)
            Text(
                text = text,
                style = ThemeTextStyle.Text14Medium()
            )
        }
    }
}

/**
 * The default no-op callback lets the preview render this card without a view model.
 */
@Composable
fun ConnectContent(onConnectClicked: () -> Unit = {}) {
    Column(
        modifier = Modifier
            .background(Colors.backgroundLightSolid(), RoundedCornerShape(Dimens.cornerRadius20))
            .height(dimensionResource(id = R.dimen.logbook_carousel_height))
            .padding(start = Spacing.large, end = Spacing.large),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With the 6 % reduction the logo is 101.52 by 30.08 dp. The weighted spacer makes this
        // row take the column's full available width, which pushes the button to the end.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Logo shrunk by 6 % from its 108x32 dp base size
            Image(
                painter = painterResource(R.drawable.ic_google_fit_wide),
                contentDescription = "Google Fit logo",
                modifier = Modifier
                    .width((108 - 108 * 0.06).dp)
                    .height((32 - 0.06 * 32).dp)
            )
            Spacer(modifier = Modifier.weight(1f))
            SecondaryButton(
                title = stringResource(R.string.label_health_kit_logbook_widget_enable),
                onClick = onConnectClicked
            )
        }
        LargeSpacingBox()
        // The Google Fit label is resolved separately and passed as the format argument of the
        // info string.
        Text(
            text = stringResource(R.string.label_health_activity_data_info, stringResource(R.string.label_google_fit)),
            modifier = Modifier.fillMaxWidth(),
            style = ThemeTextStyle.Text14Medium()
        )
    }
}

/**
 * Renders the connected card with fixed sample texts, inside a box sized to the carousel height.
 */
@Preview
@Composable
private fun MovementCardPreview() {
    ShipTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .wrapContentHeight()
                .height(dimensionResource(id = R.dimen.logbook_carousel_height))
        ) {
            Content(
                steps = "2364",
                distance = "3.1"
            )
        }
    }
}

/**
 * Renders the disconnected card using ConnectContent's default no-op click handler.
 */
@Preview
@Composable
private fun ConnectCardPreview() {
    ShipTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .wrapContentHeight()
        ) {
            ConnectContent()
        }
    }
}
