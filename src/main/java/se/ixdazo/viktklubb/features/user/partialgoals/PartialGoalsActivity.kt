/*
 * Shows the weight plan timeline screen. The screen is launched through start with an EventOrigin
 * extra. onCreate wires the event and API error collectors, hands the origin to the view model,
 * and then builds Compose content. That content crossfades between the timeline, a progress
 * indicator and an error view, following the view model's state flow. Screen tracking runs on
 * every resume, and data reloads once health data consent is granted.
 */
package se.ixdazo.viktklubb.features.user.partialgoals

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.BuildConfig
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.FinishActivity
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.compose.components.verticalFadingEdge
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.error.ErrorInfo

/**
 * The weight plan's timeline: the program start, each partial goal (the ongoing one with its
 * weight curve) and the final goal.
 */
class PartialGoalsActivity : BaseComponentActivity() {

    /**
     * Resolved lazily through Koin. The same instance serves onCreate, onResume and the consent
     * callback.
     */
    val viewModel by viewModel<PartialGoalsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a FinishActivity event closes the screen. Any other content, including null from an
        // already handled event, is ignored.
        runEventsCollector(viewModel) { event ->
            when (event.getContentIfNotHandled()) {
                is FinishActivity -> finish()
                else -> {}
            }
        }
        runSpecialApiErrorsCollector(viewModel)
        // The !! throws if the activity was started without this extra. start is the only shown
        // code that puts this key.
        viewModel.setInitialData(intent.getParcelableExtra("com.oblera.ship_event_origin")!!)

        setContent {
            TransparentViewRoot {
                Column {
                    AppBar(onNavigationActionClicked = viewModel.onNavigationUpClicked)
                    // collectAsState recomposes on each new view state, and Crossfade animates
                    // between the branches. ViewState types other than Content, Progress and Error
                    // render nothing below the app bar.
                    Crossfade(targetState = viewModel.viewStateFlow.collectAsState().value, label = "") { viewState ->
                        when (viewState) {
                            is ViewState.Content -> PartialGoalsContent(
                                showEndDateDisclaimer = viewModel.showEndDateDisclaimer,
                                timelineModel = viewModel.timelineState.valueOrNull,
                            )
                            is ViewState.Progress -> ProgressIndicator()
                            is ViewState.Error -> ErrorInfo(viewState, this@PartialGoalsActivity.javaClass.simpleName)
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another one records a new screen
        // view.
        viewModel.trackScreenView()
    }

    override fun onHealthDataConsentGranted() {
        // Loads the data once consent arrives, so the timeline can be filled without restarting
        // the screen.
        viewModel.loadData()
    }

    companion object {
        /**
         * The extra key must match the one read in onCreate, or the !! there fails.
         */
        fun start(activity: Activity, origin: EventOrigin) {
            activity.startActivity(
                Intent(activity, PartialGoalsActivity::class.java)
                    .putExtra("com.oblera.ship_event_origin", origin)
            )
        }
    }
}

@Composable
private fun AppBar(
    onNavigationActionClicked: () -> Unit = {}
) {
    TopNavBar(
        title = stringResource(id = R.string.screen_title_partial_goals),
        onNavigationClicked = onNavigationActionClicked
    )
}

/**
 * Renders the timeline followed by the optional end date disclaimer, inside a vertically scrolling
 * column with a fading edge.
 */
@Composable
fun PartialGoalsContent(showEndDateDisclaimer: Boolean, timelineModel: PartialGoalsTimelineUIModel?) {
    val scrollState = rememberScrollState()
    // The scroll state is shared by verticalScroll and verticalFadingEdge, so the fade follows the
    // actual scroll position.
    Column(modifier = Modifier
        .verticalScroll(scrollState)
        .padding(
            start = Spacing.small,
            top = 0.dp,
            end = Spacing.small,
            bottom = Spacing.XL
        )
        .fillMaxWidth()
        .height(IntrinsicSize.Max)
        .verticalFadingEdge(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When the model is null, no timeline is drawn and only the disclaimer can appear.
        timelineModel?.let { PartialGoalsTimeline(model = it) }
        if (showEndDateDisclaimer) {
            SmallSpacingBox()
            Text(
                text = stringResource(id = R.string.label_weight_plan_end_date_disclaimer),
                modifier = Modifier.padding(start = Spacing.large),
                style = ThemeTextStyle.Text14Regular()
            )
        }
    }
}

@Preview
@Composable
fun PartialGoalsPreview() {
    TransparentViewRoot {
        // In non-debug builds the preview returns early and shows an empty root, so the mock is
        // only built in debug builds.
        if (!BuildConfig.DEBUG) {
            return@TransparentViewRoot
        }

        val timelineModel = makePartialGoalsTimelineMock()
        PartialGoalsContent(
            showEndDateDisclaimer = true,
            timelineModel = timelineModel
        )
    }
}
