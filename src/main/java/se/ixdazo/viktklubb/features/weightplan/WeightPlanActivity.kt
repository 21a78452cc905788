/*
 * Shows the user's weight plan in a Compose screen and turns the view model's one-shot events into
 * navigation to other activities. onCreate wires the event collectors, passes the origin from the
 * launch intent to the view model and sets the content. The screen collects several flows from the
 * view model and crossfades between a progress indicator, the plan content and an error view. The
 * content shows lose-weight or keep-weight basics, depending on the plan type, above a table of
 * plan details with restart and edit actions that call back into the view model. The activity
 * refreshes the view model on every resume and reloads the data when health-data consent is
 * granted.
 */
package se.ixdazo.viktklubb.features.weightplan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.RequestChangeGoalPace
import se.ixdazo.viktklubb.core.RequestChangeKcalRestrictedDays
import se.ixdazo.viktklubb.core.RestartWeightPlanRequested
import se.ixdazo.viktklubb.core.RestartWeightPlanWarningRequested
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.goal.pace.ChangeGoalPaceActivity
import se.ixdazo.viktklubb.features.kcalrestricted.ChangeKcalRestrictedDaysActivity
import se.ixdazo.viktklubb.features.startweightplan.RestartPlanWarningActivity
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanActivity
import se.ixdazo.viktklubb.model.Weekday
import se.ixdazo.viktklubb.model.WeightPlanType
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.KeepWeightBasics
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.LegacyProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.LoseWeightBasics
import se.ixdazo.viktklubb.core.compose.components.ReviewTableRow
import se.ixdazo.viktklubb.core.compose.components.ReviewTableRowAction
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.Title20WithButton
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.progressBarBackgroundDefault
import se.ixdazo.viktklubb.core.compose.theme.transparent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.goal.completion.GoalCompletionProgress
import se.ixdazo.viktklubb.features.goal.completion.GoalCompletionProgressLabels
import se.ixdazo.viktklubb.features.weightplan.basics.KeepWeightPlanBasicsLabels
import se.ixdazo.viktklubb.features.weightplan.basics.LoseWeightPlanBasicsLabels

class WeightPlanActivity : BaseComponentActivity() {

    /**
     * Resolved lazily through Koin's viewModel delegate, so the first access in onCreate creates
     * or retrieves the instance for this activity.
     */
    val viewModel: WeightPlanViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupEventsObserver()

        // The origin extra is required: the !! throws if the activity was started without the key
        // that getLauncherIntent adds, so launch it through start or getLauncherIntent.
        viewModel.setInitialData(intent.getParcelableExtra("com.oblera.ship_event_origin")!!)
        // closeScreen serves as the top bar's navigation callback, and the activity is passed so
        // the error view can report its class name.
        setContent { WeightPlanScreen(::closeScreen, this, viewModel) }
    }

    private fun setupEventsObserver() {
        runSpecialApiErrorsCollector(viewModel)

        // The when has no else branch, so event types not listed here, and events that were
        // already handled, are ignored.
        runEventsCollector(viewModel) { event ->
            // Each event is handled at most once; already handled events yield null
            when (val content = event.getContentIfNotHandled()) {
                is RestartWeightPlanRequested -> openStartWeightPlanModule()
                is RestartWeightPlanWarningRequested -> openRestartPlanWarningScreen(content.planType)
                is RequestChangeKcalRestrictedDays -> openKCalRestrictedDaysScreen(content.currentDays)
                is RequestChangeGoalPace -> openChangePaceScreen(content.currentPacePerWeek)
            }
        }
    }

    private fun openStartWeightPlanModule() {
        // Opens the start-plan flow with a button origin that names the restart of an unfinished
        // program.
        StartWeightPlanActivity.start(this, null, false, EventOrigin.button("Restart unfinished program"))
    }

    private fun openRestartPlanWarningScreen(planType: WeightPlanType) {
        // The plan type is forwarded so the warning screen knows which kind of plan is being
        // restarted.
        RestartPlanWarningActivity.start(
            this,
            planType,
            PROGRAM_OVERVIEW_BUTTON_ORIGIN
        )
    }

    private fun openKCalRestrictedDaysScreen(currentDays: List<Weekday>) {
        // Passes the currently restricted weekdays along to the editing screen.
        ChangeKcalRestrictedDaysActivity.start(
            this, currentDays,EventOrigin.button("Change fasting days @ Program overview")
        )
    }

    private fun openChangePaceScreen(currentPacePerWeek: Float) {
        ChangeGoalPaceActivity.start(this, currentPacePerWeek, PROGRAM_OVERVIEW_BUTTON_ORIGIN)
    }

    /**
     * Reports RESULT_OK to a caller that started this screen for a result, then finishes the
     * activity.
     */
    internal fun closeScreen() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Refreshes on every resume, so values changed on the screens opened from here appear after
     * returning.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    /**
     * Runs a full data load rather than a refresh once the base activity reports that health-data
     * consent has been granted.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.loadData()
    }

    companion object {
        /**
         * Shared origin for the restart-warning and pace screens.
         */
        val PROGRAM_OVERVIEW_BUTTON_ORIGIN = EventOrigin.button("Program overview")

        fun start(activity: Activity, origin: EventOrigin) {
            // The intent carries the origin under the key that onCreate reads.
            val intent = getLauncherIntent(activity, origin)
            activity.startActivity(intent)
        }

        fun getLauncherIntent(
            activity: Activity,
            origin: EventOrigin
        ): Intent {
            // The extra key must stay identical to the one read in onCreate, or the non-null
            // assertion there fails.
            return Intent(activity, WeightPlanActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
        }
    }
}

@Composable
fun WeightPlanScreen(
    onNavigationClicked: () -> Unit,
    activity: BaseComponentActivity,
    viewModel: WeightPlanViewModel
) {
    TransparentViewRoot {
        // Each collectAsState recomposes the screen when its flow emits. The values are collected
        // outside the Crossfade, so they stay current whichever view state is showing.
        val planType by viewModel.weightPlanTypeFlow.collectAsState()
        val goalCompletion by viewModel.goalCompletionFlow.collectAsState()
        val loseWeightBasics: StateValue<LoseWeightPlanBasicsLabels> by viewModel.loseWeightBasicsFlow.collectAsState()
        val keepWeightBasics: StateValue<KeepWeightPlanBasicsLabels> by viewModel.keepWeightBasicsFlow.collectAsState()
        val weightPlanTableDetails: StateValue<WeightPlanDetailsTable> by viewModel.weightPlanDetailsFlow.collectAsState()

        // Crossfade animates the switch between view states. The content state passes valueOrNull
        // for the optional sections, which are then skipped when empty, while the details table is
        // passed as nonNullValue. Any other ViewState subtype renders nothing.
        Crossfade(targetState = viewModel.viewStateFlow.collectAsState().value, label = "") { viewState ->
            when (viewState) {
                is ViewState.Progress -> LegacyProgressIndicator()
                is ViewState.Content -> WeightPlanContent(
                    onNavigationClicked = onNavigationClicked,
                    onRestartClicked = { viewModel.onRestartPlanClicked() },
                    onEditPaceClicked = viewModel.onEditPaceClicked,
                    onEditFastDaysClicked = viewModel.onChangeKcalRestrictedDaysClicked,
                    planType = planType,
                    loseWeightBasics = loseWeightBasics.valueOrNull,
                    keepWeightBasics = keepWeightBasics.valueOrNull,
                    goalCompletionProgressBasics = goalCompletion.valueOrNull,
                    weightPlanTableDetails = weightPlanTableDetails.nonNullValue
                )
                is ViewState.Error -> ErrorInfo(
                    exception = viewState.exception,
                    onActionClicked = viewState.onErrorActionClicked,
                    screenName = activity::class.java.simpleName,
                )
                else -> {}
            }
        }
    }
}

/**
 * Stateless layout that takes every value and callback as a parameter, so the preview below can
 * drive it with fixed data.
 */
@Composable
fun WeightPlanContent(
    onNavigationClicked: () -> Unit,
    onRestartClicked: () -> Unit,
    onEditPaceClicked: () -> Unit,
    onEditFastDaysClicked: () -> Unit,
    planType: WeightPlanType,
    loseWeightBasics: LoseWeightPlanBasicsLabels?,
    keepWeightBasics: KeepWeightPlanBasicsLabels?,
    goalCompletionProgressBasics: GoalCompletionProgressLabels?,
    weightPlanTableDetails: WeightPlanDetailsTable
) {
    ShipTheme {
        Surface(color = Colors.transparent()) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The top bar sits outside the scrolling column, so it stays fixed while the plan
                // details scroll.
                TopNavBar(
                    title = stringResource(R.string.screen_title_weightplan),
                    onNavigationClicked = onNavigationClicked
                )

                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Only LOSE_WEIGHT shows the lose-weight basics and the goal progress. Every
                    // other plan type falls into the keep-weight branch.
                    if (planType == WeightPlanType.LOSE_WEIGHT) {
                        // A null label set skips that section entirely instead of drawing
                        // placeholders.
                        loseWeightBasics?.let {
                            LoseWeightBasics(
                                startWeight = it.startWeightLabel,
                                startBmiLabel = it.startBmiLabel,
                                weightToLoseLabel = it.weightToLoseLabel,
                                targetWeight = it.targetWeightLabel,
                                targetBmiLabel = it.targetBmiLabel,
                                modifier = Modifier.padding(top = Spacing.large)
                            )
                        }

                        goalCompletionProgressBasics?.let {
                            GoalCompletionProgress(
                                progress = it.progress,
                                startWeightLabel = it.startWeightLabel,
                                progressDescription = it.progressDescription,
                                targetWeightLabel = it.targetWeightLabel,
                                backgroundTrackColor = Colors.progressBarBackgroundDefault(),
                                Modifier.padding(
                                    start = Spacing.large,
                                    end = Spacing.large,
                                    top = Spacing.XL,
                                    bottom = Spacing.XL
                                )
                            )
                        }

                    } else {
                        // The keep-weight view maps warningDeltaLabel to the weight delta and
                        // startWeightLabel to the weight to hold.
                        keepWeightBasics?.let {
                            KeepWeightBasics(
                                weightDeltaLabel = it.warningDeltaLabel,
                                weightToHoldLabel = it.startWeightLabel,
                                bmiLabel = it.bmiToHoldLabel,
                                modifier = Modifier.padding(
                                    top = Spacing.large,
                                    bottom = Spacing.XL
                                )
                            )
                        }
                    }

                    // with exposes the table's fields by name. The last three flags are passed by
                    // position, so their order must match AboutProgramSection's parameters: fast
                    // days, then pace row, then pace button.
                    with(weightPlanTableDetails) {
                        AboutProgramSection(
                            onRestartClicked = onRestartClicked,
                            onEditPaceButtonClicked = onEditPaceClicked,
                            onEditFastDaysButtonClicked = onEditFastDaysClicked,
                            estimatedEndDate = estimatedEndDate,
                            dailyKcalIntake = recommendedKCalPerDay,
                            goalPace = pacePerWeek,
                            programType = programTypeLabel,
                            dietType = dietTypeLabel,
                            fastingDays = kcalRestrictedDays,
                            fastDaysRowVisibility,
                            editPaceRowVisibility,
                            editPaceButtonVisibility
                        )
                    }

                    // Adds space at the bottom of the scrolling content.
                    LargeSpacingBox()
                }
            }
        }
    }
}

@Composable
private fun AboutProgramSection(
    onRestartClicked: () -> Unit,
    onEditPaceButtonClicked: () -> Unit,
    onEditFastDaysButtonClicked: () -> Unit,
    estimatedEndDate: String?,
    dailyKcalIntake: String,
    goalPace: String,
    programType: String,
    dietType: String,
    fastingDays: String?,
    fastDaysRowVisibility: Boolean,
    editPaceRowVisibility: Boolean,
    editPaceButtonVisibility: Boolean
) {
    // The card has no end padding of its own, so this value is applied as end padding to the title
    // and to every divider.
    val guideLineEnd = Spacing.large
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Colors.backgroundLightTranslucent())
            .padding(
                start = Spacing.large,
                top = Spacing.large,
                bottom = Spacing.small
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Title20WithButton(
            headlineText = stringResource(R.string.label_about_program),
            buttonTitle = stringResource(R.string.action_restart),
            onButtonClicked = onRestartClicked,
            Modifier.padding(end = guideLineEnd)
        )
        SmallSpacingBox()

        // The end-date row and its divider appear only when an estimated end date exists.
        estimatedEndDate?.let {
            ReviewTableRow(
                title = stringResource(R.string.label_plan_estimated_end_date),
                valueText = it
            )
            SubtleDivider(Modifier.padding(end = guideLineEnd))
        }

        ReviewTableRow(
            title = stringResource(R.string.label_daily_calorie_intake),
            valueText = dailyKcalIntake
        )
        SubtleDivider(Modifier.padding(end = guideLineEnd))

        // The pace row needs editPaceRowVisibility, and its edit pen also needs
        // editPaceButtonVisibility. With the row flag false, the button flag has no effect.
        if (editPaceRowVisibility) {
            ReviewTableRow(
                title = stringResource(R.string.label_pace_to_lose_weight),
                valueText = goalPace,
                action = if (editPaceButtonVisibility) {
                    ReviewTableRowAction(
                        iconResId = R.drawable.ic_edit_pen,
                        onClicked = onEditPaceButtonClicked
                    )
                } else null
            )
            SubtleDivider(Modifier.padding(end = guideLineEnd))
        }

        ReviewTableRow(
            title = stringResource(R.string.label_program_type),
            valueText = programType
        )
        SubtleDivider(Modifier.padding(end = guideLineEnd))

        // The diet row gets no divider after it. The fasting-days row instead draws its divider
        // before itself, so the card ends without a trailing line.
        ReviewTableRow(
            title = stringResource(R.string.label_diet_type),
            valueText = dietType
        )

        // The fasting-days row appears only when the flag is true and the days text is non-null.
        // Its edit action is always present.
        if (fastDaysRowVisibility) {
            fastingDays?.let {
                SubtleDivider(Modifier.padding(end = guideLineEnd))
                ReviewTableRow(
                    title = stringResource(R.string.label_diet_5_2),
                    valueText = it,
                    action = ReviewTableRowAction(
                        iconResId = R.drawable.ic_edit_pen,
                        onClicked = onEditFastDaysButtonClicked
                    )
                )
            }
        }
    }
}

@Composable
fun WeightPlanContentPreview() {
    val loseWeightBasics = LoseWeightPlanBasicsLabels(
        startWeightLabel = "107,0",
        startBmiLabel = "BMI 27,5",
        weightToLoseLabel = "15 kg",
        targetWeightLabel = "92,0",
        targetBmiLabel = "BMI 21",
    )
    // A progress of 0.4f matches the "40% complete" description, as a fraction from 0 to 1.
    val loseWeightProgress = GoalCompletionProgressLabels(
        progress = 0.4f,
        startWeightLabel = "70 kg",
        progressDescription = "40% complete",
        targetWeightLabel = "60 kg"
    )
    WeightPlanContent(
        onNavigationClicked = {},
        onRestartClicked = {},
        onEditPaceClicked = {},
        onEditFastDaysClicked = {},
        planType = WeightPlanType.LOSE_WEIGHT,
        loseWeightBasics = loseWeightBasics,
        keepWeightBasics = KeepWeightPlanBasicsLabels(
            startWeightLabel = "78 kg",
            warningDeltaLabel = "+5 kg",
            bmiToHoldLabel = "BMI 21,1"
        ),
        goalCompletionProgressBasics = loseWeightProgress,
        weightPlanTableDetails = WeightPlanDetailsTable(
            estimatedEndDate = "20 mar 2021",
            recommendedKCalPerDay = "1320 kcal",
            pacePerWeek = "1kg/week",
            programTypeLabel = "Lose weight",
            dietTypeLabel = "5:2",
            kcalRestrictedDays = "tisdag, torsdag",
            editPaceRowVisibility = true,
            editPaceButtonVisibility = true,
            fastDaysRowVisibility = true
        )
    )
}
