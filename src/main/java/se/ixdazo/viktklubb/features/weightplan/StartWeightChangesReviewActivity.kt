/*
 * Shows how a changed start weight affects the weight plan and lets the user change the weekly
 * pace, or confirm and return the new start weight to the caller. The activity is launched for a
 * result with an event-origin extra. onCreate sets the Compose content, hands the origin to the
 * view model and starts the event collectors, and onResume tracks the screen view and reloads the
 * data. StartWeightChangesReviewScreen collects the view model's flows and crossfades between
 * progress, content and error. Button clicks go back to the view model, whose events the activity
 * turns into opening the pace screen or finishing with an OK result. Spacing, icon and title sizes
 * shrink when the screen is under 640 dp tall.
 */
package se.ixdazo.viktklubb.features.weightplan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.CloseStartWeightChangesReview
import se.ixdazo.viktklubb.core.RequestChangeGoalPace
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.goal.pace.ChangeGoalPaceActivity
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.LegacyProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.SecondaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.Underline
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.accentIcon
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.error.ErrorInfo

class StartWeightChangesReviewActivity : BaseComponentActivity() {

    companion object {

        /**
         * Launches the screen for a result, so the caller gets the new start weight back through
         * onActivityResult when the user confirms.
         */
        fun start(activity: Activity, origin: EventOrigin) {
            val intent = getLauncherIntent(activity, origin)
            // 78 is the request code the caller matches the start weight result against
            activity.startActivityForResult(intent, RequestCodes.CHANGE_START_WEIGHT)
        }

        /**
         * The origin is stored under the same key that onCreate reads, so any launch must go
         * through this builder or reuse that key.
         */
        fun getLauncherIntent(activity: Activity, origin: EventOrigin): Intent {
            return Intent(activity, StartWeightChangesReviewActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
        }
    }

    /**
     * Resolved lazily by Koin and scoped to this activity, so the composable and the event
     * collector share one instance.
     */
    val viewModel: StartWeightChangesReviewViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is set before setInitialData runs, so the first frames show the collectors'
        // initial values until the view model emits.
        setContent {
            TransparentViewRoot {
                StartWeightChangesReviewScreen(closeScreen(), viewModel, this)
            }
        }

        // The non-null assertion throws a NullPointerException if the activity was started without
        // the origin extra.
        val eventOrigin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!

        viewModel.setInitialData(origin = eventOrigin)

        setupEventsObserver()
    }

    /**
     * Reloads once health data consent is granted; together with onResume this means loadData can
     * run more than once per visit.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.loadData()
    }

    /**
     * Each wrapped event yields its content only on the first getContentIfNotHandled call, so a
     * redelivered event falls into the empty else branch and does not reopen a screen or finish
     * twice.
     */
    private fun setupEventsObserver() {
        runSpecialApiErrorsCollector(viewModel)
        runEventsCollector(viewModel) { event ->
            when (val unwrapped = event.getContentIfNotHandled()) {
                is RequestChangeGoalPace -> openChangeGoalPaceScreen(unwrapped.currentPacePerWeek)
                is CloseStartWeightChangesReview -> finishWithOkResult(unwrapped.newStartWeight)
                else -> {}
            }
        }
    }

    /**
     * The pace screen's result is not read here; onResume reloads the data when the user comes
     * back, so the card reflects the new pace.
     */
    private fun openChangeGoalPaceScreen(currentPacePerWeek: Float) {
        ChangeGoalPaceActivity
            .start(this, currentPacePerWeek, EventOrigin.button("Start weight changes review"))
    }

    /**
     * The caller reads the new start weight as a Float under this extra key, together with
     * RESULT_OK.
     */
    private fun finishWithOkResult(newStartWeight: Float) {
        val intent = Intent().putExtra("com.oblera.ship_start_weight", newStartWeight)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Used by the top bar's close icon; finishing without setResult leaves the result at
     * RESULT_CANCELED, unlike the OK button, which goes through the view model and returns the
     * weight.
     */
    private fun closeScreen(): () -> Unit = {
        finish()
    }

    /**
     * Runs on first start and again on every return to the screen, for example after the pace
     * screen closes, so the data is refreshed each time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackScreenView()
        viewModel.loadData()
    }
}

/**
 * Turns the view model's flows into state and picks what to draw from the current view state; text
 * and pace values are collected even while progress or error is shown.
 */
@Composable
fun StartWeightChangesReviewScreen(
    onNavigationActionClicked: () -> Unit,
    viewModel: StartWeightChangesReviewViewModel,
    activity: BaseComponentActivity
) {
    // Until the flows emit, the texts show as empty strings and both pace values as 0.
    val firstMilestoneLabel = viewModel.firstMilestoneLabelFlow.collectAsState(initial = "")
    val upcomingGoal = viewModel.firstMilestoneDescriptionFlow.collectAsState(initial = "")
    val mainGoalDescription = viewModel.mainGoalDescriptionFlow.collectAsState(initial = "")
    val paceKg = viewModel.paceKgFlow.collectAsState(initial = 0F)
    val paceKcal = viewModel.paceKcalFlow.collectAsState(initial = 0F)
    val changesInfo = viewModel.changedInfoFlow.collectAsState(initial = "")
    // Collected without an initial value, so this flow must already hold a current state.
    val viewState = viewModel.viewStateFlow.collectAsState().value
    // Crossfade animates between states; any view state other than progress, content or error
    // draws nothing.
    Crossfade(targetState = viewState, label = "") {
        when (it) {
            is ViewState.Progress -> {
                LegacyProgressIndicator()
            }
            is ViewState.Content -> {
                StartWeightChangesReviewContent(
                    onNavigationActionClicked,
                    firstMilestoneLabel.value,
                    upcomingGoal.value,
                    mainGoalDescription.value,
                    paceKg.value,
                    paceKcal.value,
                    changesInfo.value,
                    onChangePaceClicked = { viewModel.onChangePaceButtonClicked() },
                    onCloseButtonClicked = { viewModel.onCloseButtonClicked() }
                )
            }
            is ViewState.Error -> {
                // The error view gets the activity's simple class name as its screen name, plus
                // the action supplied by the error state.
                ErrorInfo(
                    exception = it.exception,
                    onActionClicked = it.onErrorActionClicked,
                    screenName = activity.javaClass.simpleName
                )
            }
            else -> {}
        }
    }
}

/**
 * Stateless layout: a fixed top bar over a scrolling column with the change info, the goal
 * section, the pace card and the OK button, all driven by parameters so the preview can use
 * literal data.
 */
@Composable
fun StartWeightChangesReviewContent(
    onNavigationActionClicked: () -> Unit,
    firstMilestoneLabel: String,
    upcomingGoal: String,
    mainGoalDescription: String,
    paceKg: Float,
    paceKcal: Float,
    changesInfo: String,
    onChangePaceClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        TopNavBar(
            title = stringResource(id = R.string.screen_title_start_weight_program_changes),
            icon = painterResource(R.drawable.ic_close_24dp),
            onNavigationClicked = onNavigationActionClicked,
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // On screens under 640 dp tall, the bottom padding under the pace card drops to zero
            // so more of the content fits above the button.
            val verticalSpacerSize =
                if (isSmallScreen(LocalConfiguration.current.screenHeightDp)) {
                    0.dp
                } else {
                    Spacing.large
                }
            Column(
                modifier = Modifier.padding(
                    start = Spacing.large,
                    top = Spacing.large,
                    end = Spacing.large,
                    bottom = verticalSpacerSize
                ),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = changesInfo,
                    style = ThemeTextStyle.Text16Regular(),
                )
                UpcomingGoalSection(
                    firstMilestoneLabel,
                    upcomingGoal,
                    mainGoalDescription
                )
                PaceCard(paceKg, paceKcal, onChangePaceClicked)
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {}
            Column(
                modifier = Modifier.padding(Spacing.large),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // Unlike the top bar's close icon, this goes to the view model, which emits the
                // close event that finishes with the new start weight.
                PrimaryButton(
                    title = stringResource(id = R.string.action_ok_close),
                    onClick = onCloseButtonClicked
                )
            }
        }
    }
}

/**
 * Centred goal block with a cup icon, the first milestone label and description, and the main goal
 * description, sized down on small screens.
 */
@Composable
fun UpcomingGoalSection(
    firstMilestoneLabel: String,
    firstMilestoneDescription: String,
    mainGoalDescription: String
) {
    val isSmallScreen = isSmallScreen(LocalConfiguration.current.screenHeightDp)
    val topSize = if (isSmallScreen) {
        Spacing.large
    } else {
        Spacing.XL
    }
    // Kept as a Double so the shrink factor below can be applied before converting to dp.
    val iconSize = if (isSmallScreen) {
        48.0
    } else {
        58.0
    }
    // The icon is drawn 6% smaller than its base size: 58 gives 58 - 3.48 = 54.52 dp, and 48 gives
    // 48 - 2.88 = 45.12 dp.
    val imageSize = (iconSize - 0.06 * iconSize).toFloat().dp
    val titleStyle = if (isSmallScreen) {
        ThemeTextStyle.Title24()
    } else {
        ThemeTextStyle.Title35()
    }
    // On small screens the milestone description sits directly under its label with no gap.
    val topGoalDescriptionSpace = if (isSmallScreen) {
        0.dp
    } else {
        Spacing.small
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = topSize),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_goal_32dp),
            contentDescription = "Goal cup",
            modifier = Modifier.size(imageSize),
            colorFilter = ColorFilter.tint(Colors.accentIcon())
        )
        Text(
            text = firstMilestoneLabel,
            modifier = Modifier.padding(top = Spacing.large),
            style = ThemeTextStyle.Title18(),
        )
        Text(
            text = firstMilestoneDescription,
            modifier = Modifier.padding(top = topGoalDescriptionSpace),
            style = titleStyle,
        )
        // The same top spacing as the section itself separates the main goal text, which is
        // centred because it can span several lines.
        Text(
            text = mainGoalDescription,
            modifier = Modifier.padding(top = topSize),
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Text16Regular(),
        )
    }
}

/**
 * Card with a header, a button that reports clicks to the caller, and the current pace as weekly
 * kilograms and daily kilocalories.
 */
@Composable
fun PaceCard(paceKg: Float, paceKcal: Float, onChangePaceClicked: () -> Unit) {
    // The card's top gap is one step smaller on small screens: large instead of XL.
    val verticalSpacerSize =
        if (isSmallScreen(LocalConfiguration.current.screenHeightDp)) {
            Spacing.large
        } else {
            Spacing.XL
        }
    val shape = RoundedCornerShape(20.dp)
    Card(
        modifier = Modifier.padding(top = verticalSpacerSize),
        shape = shape,
        backgroundColor = Colors.backgroundLightTranslucent(),
        elevation = Dimens.cardZeroElevation
    ) {
        Column(
            modifier = Modifier
                .padding(Spacing.large),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                // Weight 1f lets the header take the remaining row width and wrap, keeping the
                // change button at its natural size on the right.
                Text(
                    text = stringResource(id = R.string.label_restart_plan_warning_change_pace_header_tip),
                    modifier = Modifier.weight(1f),
                    style = ThemeTextStyle.Title18(),
                )
                SecondaryOutlineButton(
                    title = stringResource(id = R.string.action_change),
                    onClick = onChangePaceClicked
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top,
                modifier = Modifier.padding(top = Spacing.small)
            ) {
                // The kilogram pace is shown as a loss by prefixing a minus to the Float's default
                // text, with no rounding: 0.7F shows as -0.7.
                UnderlinedColumnItem(
                    topText = "-${paceKg}",
                    bottomText = stringResource(id = R.string.label_kg_per_week)
                )
                // Kilocalories are rounded to a whole number: 1540.4 shows as 1540 and 1540.5 as
                // 1541.
                UnderlinedColumnItem(
                    topText = "${paceKcal.roundToInt()}",
                    bottomText = stringResource(id = R.string.label_kcal_per_day)
                )
            }
        }
    }
}

/**
 * A value over an underline with its unit label beneath; the end padding spaces the items placed
 * next to each other in a row.
 */
@Composable
fun UnderlinedColumnItem(
    topText: String,
    bottomText: String,
) {
    Column(
        modifier = Modifier.padding(end = Spacing.large),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = topText,
            style = ThemeTextStyle.Title20(),
        )
        Underline(modifier = Modifier.padding(top = Spacing.tiny))
        Text(
            text = bottomText,
            modifier = Modifier.padding(top = Spacing.small),
            style = ThemeTextStyle.Text14Medium(),
        )
    }
}

/**
 * Renders only the stateless content with literal values, so no view model or activity is needed
 * in the preview.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun StartWeightChangesReviewPreview() {
    StartWeightChangesReviewContent(
        onNavigationActionClicked = {},
        "You reach your first milestone",
        "-3 kg in 4 weeks",
        "You reach your goal of 60,0 kg (-20,2 kg)\n10 december 2022",
        0.7F,
        1540F,
        changesInfo = "Now that you have updated your start weight to 90kg , your program may have changed. Please review the changes and adjust your pace if you wish. ",
        onChangePaceClicked = {},
        onCloseButtonClicked = {}
    )
}

/**
 * Height is in dp; 592 counts as small, while 640 and above do not. The three layout composables
 * use this to shrink their spacing and sizes.
 */
private fun isSmallScreen(height: Int) = height < 640
