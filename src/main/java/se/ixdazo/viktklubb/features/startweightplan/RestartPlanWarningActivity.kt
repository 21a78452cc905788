/*
 * Shows a warning before the user restarts a weight plan, then either starts a new plan or sends
 * them to change their goal pace. The activity reads the plan type and event origin from the
 * intent that start() builds and renders the Compose screen. The change-pace button goes through
 * the view model, which loads the current pace and emits a RequestChangeGoalPace event; the
 * activity's event collector turns that into opening ChangeGoalPaceActivity. For
 * WeightPlanType.LOSE_WEIGHT the screen also shows a bad-news line and a change-pace tip.
 */
package se.ixdazo.viktklubb.features.startweightplan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import org.koin.android.ext.android.inject
import se.ixdazo.viktklubb.core.RequestChangeGoalPace
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackRestartProgramWarningScreenView
import se.ixdazo.viktklubb.core.compose.StateFlowEvent
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.goal.pace.ChangeGoalPaceActivity
import se.ixdazo.viktklubb.model.WeightPlanType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FiberManualRecord
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TipWithButton
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

class RestartPlanWarningActivity : BaseComponentActivity() {
    private val tracking: Tracking by inject()
    internal val viewModel: RestartPlanWarningViewModel by inject()

    /**
     * Set in onCreate before onResume reads it for tracking, so it is always initialised by the
     * time it is used.
     */
    lateinit var origin: EventOrigin

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are required, and the !! throws if either is missing. The keys must match
        // the ones written in start().
        val planType = intent.getParcelableExtra<WeightPlanType>("com.oblera.ship_weight_plan_type")!!
        origin = intent.getParcelableExtra("com.oblera.ship_event_origin")!!

        setContent {
            TransparentViewRoot {
                RestartPlanWarningScreen(
                    onNavigationActionClicked = closeScreen(),
                    onStartProgramClicked = ::onStartProgramClicked,
                    planType = planType,
                    viewModel = viewModel,
                )
            }
        }
        // Runs after setContent, so the collectors attach once the UI exists.
        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so coming back from ChangeGoalPaceActivity logs another screen
        // view with the same origin.
        tracking.trackRestartProgramWarningScreenView(origin)
    }

    private fun setupEventsObserver() {
        runSpecialApiErrorsCollector(viewModel)

        // Only RequestChangeGoalPace is acted on. A null result or any other event type falls
        // through the when and does nothing.
        runEventsCollector(viewModel) { event: StateFlowEvent<Any> ->
            when (val data = event.getContentIfNotHandled()) {
                is RequestChangeGoalPace -> onChangePaceClicked(data.currentPacePerWeek)
            }
        }
    }

    override fun onHealthDataConsentGranted() {
    }

    /**
     * Returns a lambda that finishes the activity instead of finishing it at once, so it can be
     * passed as the navigation callback.
     */
    internal fun closeScreen(): () -> Unit =
        {
            finish()
        }

    private fun onChangePaceClicked(kgPerWeek: Float) {
        // The current pace is forwarded so the pace screen can start from it, and it is tagged
        // with a fixed button origin.
        ChangeGoalPaceActivity.start(this@RestartPlanWarningActivity, kgPerWeek, EventOrigin.button("Start program warning hint"))
    }

    /**
     * finish() only marks this activity to close and does not return early, so the next call still
     * launches the plan flow while this warning leaves the stack.
     */
    internal fun onStartProgramClicked() {
        finish()
        StartWeightPlanActivity.start(
            activity = this@RestartPlanWarningActivity,
            initialWeightPlan = false,
            origin = EventOrigin.button("Restart unfinished program"),
        )
    }

    companion object {
        fun start(
            activity: Activity,
            planType: WeightPlanType,
            origin: EventOrigin,
        ) {
            // planType is cast to Parcelable so the Parcelable putExtra overload is chosen, which
            // matches getParcelableExtra in onCreate.
            val intent =
                Intent(activity, RestartPlanWarningActivity::class.java)
                    .putExtra("com.oblera.ship_weight_plan_type", planType as Parcelable)
                    .putExtra("com.oblera.ship_event_origin", origin)
            // Launched for a result under RESTART_PLAN_WARNING. No setResult call appears in this
            // activity.
            activity.startActivityForResult(intent, RequestCodes.RESTART_PLAN_WARNING)
        }
    }
}

/**
 * Binds the content to the view model: the change-pace tap calls viewModel.onChangePaceClicked(),
 * and the other two callbacks are passed through unchanged.
 */
@Composable
fun RestartPlanWarningScreen(
    onNavigationActionClicked: () -> Unit,
    onStartProgramClicked: () -> Unit,
    planType: WeightPlanType,
    viewModel: RestartPlanWarningViewModel,
) {
    TransparentViewRoot {
        RestartPlanWarningContent(onNavigationActionClicked, { viewModel.onChangePaceClicked() }, onStartProgramClicked, planType)
    }
}

@Composable
fun RestartPlanWarningContent(
    onNavigationActionClicked: () -> Unit,
    onChangePaceClicked: () -> Unit,
    onStartProgramClicked: () -> Unit,
    planType: WeightPlanType,
) {
    // Sets the gap below the bad-news text, above the opportunities header and after the tip. For
    // example, a height of 600 dp is under 640 and gets Spacing.large, while 800 dp gets
    // Spacing.XL.
    val smallSpacing: Dp
    val configuration = LocalConfiguration.current
    smallSpacing = if (isSmallScreen(configuration.screenHeightDp)) {
        Spacing.large
    } else {
        Spacing.XL
    }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        TopNavBar(stringResource(R.string.screen_title_start_new_program), onNavigationClicked = onNavigationActionClicked)
        // Fills the area under the nav bar and scrolls vertically, so the button stays reachable
        // on short screens.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(
                    rememberScrollState()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Column(
                Modifier.padding(Spacing.large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The bad-news line appears only for LOSE_WEIGHT, so other plan types start
                // straight at the good-news header.
                if (planType == WeightPlanType.LOSE_WEIGHT) {
                    Text(
                        stringResource(R.string.label_restart_plan_warning_bad_news),
                        Modifier.padding(bottom = smallSpacing),
                        style = ThemeTextStyle.Text16SemiBold(),
                    )
                }
                Text(stringResource(R.string.label_restart_plan_warning_good_news_header), style = ThemeTextStyle.Title18())
                RowWithDot(stringResource(R.string.label_restart_plan_warning_good_news1))
                RowWithDot(stringResource(R.string.label_restart_plan_warning_good_news2))
                Text(stringResource(R.string.label_restart_plan_warning_opportunities_header), Modifier.padding(top = smallSpacing), style = ThemeTextStyle.Title18())
                RowWithDot(stringResource(R.string.label_restart_plan_warning_good_news4))
                RowWithDot(stringResource(R.string.label_restart_plan_warning_good_news3))
                RowWithDot(stringResource(R.string.label_restart_plan_warning_good_news5))
            }
            Column(
                Modifier.padding(
                    start = Spacing.large,
                    top = Spacing.small,
                    end = Spacing.large,
                    bottom = Spacing.large
                ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // LOSE_WEIGHT gets the change-pace tip followed by a spacer of smallSpacing. Other
                // plan types get only the standard small spacer before the button.
                if (planType == WeightPlanType.LOSE_WEIGHT) {
                    TipWithButton(
                        stringResource(R.string.label_restart_plan_warning_change_pace_tip),
                        stringResource(id = R.string.action_change),
                        stringResource(R.string.label_restart_plan_warning_change_pace_header_tip),
                        onChangePaceClicked
                    )
                    Box(Modifier.size(smallSpacing))
                } else {
                    SmallSpacingBox()
                }
                PrimaryButton(
                    stringResource(R.string.screen_title_start_new_program),
                    onClick = onStartProgramClicked
                )
            }
        }
    }
}

@Composable
fun RowWithDot(text: String) {
    Row(
        Modifier.padding(top = Spacing.small),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // A 5 dp decorative dot with a null content description. Its top padding pushes it down to
        // line up with the first line of text.
        Icon(
            Icons.Default.FiberManualRecord,
            null,
            Modifier
                .padding(top = Spacing.small, end = Spacing.small)
                .size(5.dp)
        )
        Text(text, style = ThemeTextStyle.Text16Regular())
    }
}

/**
 * Heights under 640 dp count as small. For example, 639 is small and 640 is not.
 */
private fun isSmallScreen(screenHeightDp: Int) = screenHeightDp < 640

@Composable
@Preview
fun RestartPlanWarningPreview() {
    // Previews LOSE_WEIGHT so that the optional bad-news text and the tip both render.
    RestartPlanWarningContent(onNavigationActionClicked = { }, onChangePaceClicked = { }, onStartProgramClicked = { }, planType = WeightPlanType.LOSE_WEIGHT)
}
