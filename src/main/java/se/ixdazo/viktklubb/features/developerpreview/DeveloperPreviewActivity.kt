/*
 * Builds a developer-only screen of buttons, each of which shows one gratification popup or
 * challenge screen filled with mock data, so those screens can be checked without meeting their
 * real triggers. The activity creates every click handler and passes them into the stateless
 * Content composable. Content hands them on to two section composables, one for challenge stories
 * and one for gratification popups. Most handlers go through displayGratificationPreview, which
 * pairs a Gratification.Type with a mock and opens GratificationActivity. A few take other routes:
 * a result-based popup, a dialog fragment, the challenge activity, or a reset through the view
 * model.
 */
package se.ixdazo.viktklubb.features.developerpreview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.extensions.displayGratificationForResult
import se.ixdazo.viktklubb.features.challenges.getstarted.GetStartedChallengeActivity
import se.ixdazo.viktklubb.features.gratification.GratificationActivity
import se.ixdazo.viktklubb.features.gratification.popups.FirstYearGratificationDialogFragment
import se.ixdazo.viktklubb.model.Gratification
import timber.log.Timber
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot

/**
 * Hosts the preview screen and turns each button's callback into a real navigation or popup call,
 * using this activity as the Context for every launch.
 */
class DeveloperPreviewActivity : BaseComponentActivity() {
    companion object {
        /**
         * Launches with a bare Intent that carries no extras, because the screen reads nothing
         * from its launching intent.
         */
        fun start(context: Context) {
            val intent = Intent(context, DeveloperPreviewActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Resolved lazily through Koin, so the view model is only created the first time the reset
     * button's callback reads it.
     */
    private val viewModel by viewModel<DeveloperPreviewViewModel>()

    /**
     * Nothing here depends on savedInstanceState, so rebuilding after a configuration change
     * recomposes the same button list with new lambdas bound to the new activity instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each lambda runs only when its button is clicked, and each one captures the activity
        // through this. Adding a new preview means adding a parameter to Content, wiring it to a
        // section composable, and supplying the handler here.
        setContent {
            // The recommended-kcal case is the only one that uses displayGratificationForResult,
            // which logs through Timber when the popup is dismissed. The first-year case opens a
            // dialog fragment on this activity instead of GratificationActivity. The last case
            // passes both a gratification and a step-completion update, and the inline note says
            // the challenge update appears after the gratification.
            Content(
                onNavigationClicked = { finish() },
                onDayInRecommendedKcalClicked = {
                    displayGratificationForResult(
                        Gratification.mock(Gratification.Type.FOOD_LOGGED_MATCHING_KCAL_INTAKE),
                        onGratificationDismissed = { Timber.d("Gratification: FOOD_LOGGED_MATCHING_KCAL_INTAKE dismissed") },
                    )
                },
                onFirstDayDoneClicked = {
                    displayGratificationPreview(Gratification.Type.FIRST_LOGGED_DAY_COMPLETED)
                },
                onFirstFoodLoggingClicked = {
                    displayGratificationPreview(Gratification.Type.FIRST_FOOD_LOGGED)
                },
                onFirstWeekCompletedClicked = {
                    displayGratificationPreview(Gratification.Type.FIRST_LOGGED_WEEK_COMPLETED)
                },
                onAnotherWeekCompletedClicked = {
                    displayGratificationPreview(Gratification.Type.LOGGED_WEEK_COMPLETED)
                },
                onLoggedMealAfterBreakClicked = {
                    displayGratificationPreview(Gratification.Type.FOOD_LOGGED_AFTER_BREAK)
                },
                onLoggedOverKcalALotClicked = {
                    displayGratificationPreview(Gratification.Type.FOOD_LOGGED_EXCEEDING_KCAL_INTAKE)
                },
                onFirstWeightLoggedClicked = {
                    displayGratificationPreview(Gratification.Type.FIRST_WEIGHT_LOGGED)
                },
                onWeightLoggedAfterBreak = {
                    displayGratificationPreview(Gratification.Type.WEIGHT_LOGGED_AFTER_BREAK)
                },
                onLoggedWeightLowerThanBeforeClicked = {
                    displayGratificationPreview(Gratification.Type.WEIGHT_LOGGED_LOWER_THAN_PREVIOUSLY)
                },
                onFirstWaistLoggedClicked = {
                    displayGratificationPreview(Gratification.Type.FIRST_WAIST_LOGGED)
                },
                onLoggedWaistAfterBreakClicked = {
                    displayGratificationPreview(Gratification.Type.WAIST_LOGGED_AFTER_BREAK)
                },
                onLoggedWaistLowerThanBeforeClicked = {
                    displayGratificationPreview(Gratification.Type.WAIST_LOGGED_LOWER_THAN_PREVIOUSLY)
                },
                onProteinsOnPointClicked = {
                    displayGratificationPreview(Gratification.Type.FOOD_LOGGED_MATCHING_OR_EXCEEDING_PROTEINS)
                },
                onFirstYearClicked = {
                    FirstYearGratificationDialogFragment.showDialogFragment(this)
                },
                onFirstKgLostClicked = {
                    displayGratificationPreview(Gratification.Type.FIRST_KG_LOST)
                },
                onAlmostReachedGoalClicked = {
                    displayGratificationPreview(Gratification.Type.ALMOST_NEXT_PARTIAL_GOAL)
                },
                onFirstTrainingLoggedClicked = {
                    displayGratificationPreview(Gratification.Type.FIRST_LOGGED_EXERCISE)
                },
                onLoggedTrainingAfterBreakClicked = {
                    displayGratificationPreview(Gratification.Type.EXERCISE_LOGGED_AFTER_BREAK)
                },
                onLoggedTrainingSecondTimeThisWeekClicked = {
                    displayGratificationPreview(Gratification.Type.EXERCISE_LOGGED_SECOND_TIME_IN_ONE_WEEK)
                },
                onLoggedTrainingThirdTimeThisWeekClicked = {
                    displayGratificationPreview(Gratification.Type.EXERCISE_LOGGED_THIRD_TIME_IN_ONE_WEEK)
                },
                onLogged20ThTrainingClicked = {
                    displayGratificationPreview(Gratification.Type.EXERCISE_LOGGED_FOR_THE_20_TH_TIME)
                },
                onTrainingBestTimeRecordClicked = {
                    displayGratificationPreview(Gratification.Type.EXERCISE_DAILY_TIME_RECORD)
                },
                onTrainingBestKcalRecordClicked = {
                    displayGratificationPreview(Gratification.Type.EXERCISE_DAILY_KCAL_RECORD)
                },
                onFirstMonthOfProgramClicked = {
                    displayGratificationPreview(Gratification.Type.FIRST_MONTH_OF_PROGRAM)
                },
                onGetStartedChallengeTaped = {
                    GetStartedChallengeActivity.start(this, EventOrigin.page("Developer preview"))
                },
                onGetStartedCompletedTapped = {
                    GratificationActivity.displayGratification(
                        this,
                        challengeStateUpdate = getStartedStepCompletedChallengeUpdateMock(),
                    )
                },
                on5DaysCompletedTapped = {
                    GratificationActivity.displayGratification(
                        this,
                        challengeStateUpdate = fiveDaysCompletedChallengeUpdateMock(),
                    )
                },
                on5DaysFailedTapped = {
                    GratificationActivity.displayGratification(
                        this,
                        challengeStateUpdate = challengeFailedChallengeUpdateMock(),
                    )
                },
                onResetGetStartedChallengeTapped = { viewModel.resetGetStartedChallenge() },
                onGratificationPlusStepCompletedTapped = {
                    // The challenge update is shown after the gratification
                    GratificationActivity.displayGratification(
                        this,
                        gratification = gratificationMock(),
                        challengeStepCompletionUpdate = getStartedStepCompletedChallengeUpdateMock(),
                    )
                },
            )
        }
    }

    /**
     * Shared path for the one-type previews. For example, the first-kg button passes
     * FIRST_KG_LOST, which becomes Gratification.mock(FIRST_KG_LOST) and is shown by
     * GratificationActivity. No result or dismissal callback is attached, unlike the
     * recommended-kcal case.
     */
    private fun displayGratificationPreview(gratificationType: Gratification.Type) {
        val gratification = Gratification.mock(gratificationType)

        // Passes only the gratification and no challenge update, so these previews show the popup
        // alone.
        GratificationActivity.displayGratification(this, gratification)
    }

    /**
     * Overrides the base activity's consent hook with no action, so a health-data consent grant
     * while this screen is open does nothing here.
     */
    override fun onHealthDataConsentGranted() = Unit
}

/**
 * Stateless and free of Android types. Every callback defaults to an empty lambda, which lets the
 * preview call Content() with no arguments. The activity overrides all of them by name, so their
 * order here does not matter to callers.
 */
@Composable
private fun Content(
    onNavigationClicked: () -> Unit = {},
    onDayInRecommendedKcalClicked: () -> Unit = {},
    onFirstDayDoneClicked: () -> Unit = {},
    onFirstFoodLoggingClicked: () -> Unit = {},
    onFirstWeekCompletedClicked: () -> Unit = {},
    onAnotherWeekCompletedClicked: () -> Unit = {},
    onLoggedMealAfterBreakClicked: () -> Unit = {},
    onLoggedOverKcalALotClicked: () -> Unit = {},
    onFirstWeightLoggedClicked: () -> Unit = {},
    onWeightLoggedAfterBreak: () -> Unit = {},
    onLoggedWeightLowerThanBeforeClicked: () -> Unit = {},
    onFirstWaistLoggedClicked: () -> Unit = {},
    onLoggedWaistAfterBreakClicked: () -> Unit = {},
    onLoggedWaistLowerThanBeforeClicked: () -> Unit = {},
    onProteinsOnPointClicked: () -> Unit = {},
    onFirstYearClicked: () -> Unit = {},
    onFirstKgLostClicked: () -> Unit = {},
    onAlmostReachedGoalClicked: () -> Unit = {},
    onFirstTrainingLoggedClicked: () -> Unit = {},
    onLoggedTrainingAfterBreakClicked: () -> Unit = {},
    onLoggedTrainingSecondTimeThisWeekClicked: () -> Unit = {},
    onLoggedTrainingThirdTimeThisWeekClicked: () -> Unit = {},
    onLogged20ThTrainingClicked: () -> Unit = {},
    onTrainingBestTimeRecordClicked: () -> Unit = {},
    onTrainingBestKcalRecordClicked: () -> Unit = {},
    onFirstMonthOfProgramClicked: () -> Unit = {},
    onGetStartedChallengeTaped: () -> Unit = {},
    onGetStartedCompletedTapped: () -> Unit = {},
    on5DaysCompletedTapped: () -> Unit = {},
    on5DaysFailedTapped: () -> Unit = {},
    onResetGetStartedChallengeTapped: () -> Unit = {},
    onGratificationPlusStepCompletedTapped: () -> Unit = {}
) {
    // TransparentViewRoot is the outermost container, and the column inside it stacks the fixed
    // top bar above the scrolling content.
    TransparentViewRoot {
        Column {
            // The navigation callback is the activity's finish(), so the back control closes this
            // screen and returns to whatever launched it.
            TopNavBar(
                title = "Developer preview",
                onNavigationClicked = onNavigationClicked
            )
            // Only this inner column scrolls, so the top bar stays in place while the long list of
            // buttons moves under it. rememberScrollState keeps the scroll position across
            // recompositions.
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // Receives the six challenge-related callbacks. They are passed by name, so their
                // order differs from the parameter list above without any effect.
                ChallengesStoriesPreview(
                    onGetStartedChallengeTaped = onGetStartedChallengeTaped,
                    onGetStartedCompletedTapped = onGetStartedCompletedTapped,
                    on5DaysCompletedTapped = on5DaysCompletedTapped,
                    onResetGetStartedChallengeTapped = onResetGetStartedChallengeTapped,
                    onGratificationPlusStepCompletedTapped = onGratificationPlusStepCompletedTapped,
                    on5DaysFailedTapped = on5DaysFailedTapped
                )
                // Adds a small gap between the challenge section and the gratification section.
                SmallSpacingBox()
                // Receives the remaining gratification callbacks. onAnotherWeekCompletedClicked is
                // passed in under the name onRecurringWeekCompletedClicked, so search for both
                // names when tracing that button.
                GratificationPopupsPreview(
                    onDayInRecommendedKcalClicked = onDayInRecommendedKcalClicked,
                    onFirstDayDoneClicked = onFirstDayDoneClicked,
                    onFirstFoodLoggingClicked = onFirstFoodLoggingClicked,
                    onFirstWeekCompletedClicked = onFirstWeekCompletedClicked,
                    onRecurringWeekCompletedClicked = onAnotherWeekCompletedClicked,
                    onLoggedMealAfterBreakClicked = onLoggedMealAfterBreakClicked,
                    onLoggedOverKcalALotClicked = onLoggedOverKcalALotClicked,
                    onProteinsOnPointClicked = onProteinsOnPointClicked,
                    onFirstWeightLoggedClicked = onFirstWeightLoggedClicked,
                    onWeightLoggedAfterBreak = onWeightLoggedAfterBreak,
                    onLoggedWeightLowerThanBeforeClicked = onLoggedWeightLowerThanBeforeClicked,
                    onFirstWaistLoggedClicked = onFirstWaistLoggedClicked,
                    onLoggedWaistAfterBreakClicked = onLoggedWaistAfterBreakClicked,
                    onLoggedWaistLowerThanBeforeClicked = onLoggedWaistLowerThanBeforeClicked,
                    onFirstYearClicked = onFirstYearClicked,
                    onFirstKgLostClicked = onFirstKgLostClicked,
                    onAlmostReachedGoalClicked = onAlmostReachedGoalClicked,
                    onFirstTrainingLoggedClicked = onFirstTrainingLoggedClicked,
                    onLoggedTrainingAfterBreakClicked = onLoggedTrainingAfterBreakClicked,
                    onLoggedTrainingSecondTimeThisWeekClicked = onLoggedTrainingSecondTimeThisWeekClicked,
                    onLoggedTrainingThirdTimeThisWeekClicked = onLoggedTrainingThirdTimeThisWeekClicked,
                    onLogged20ThTrainingClicked = onLogged20ThTrainingClicked,
                    onTrainingBestTimeRecordClicked = onTrainingBestTimeRecordClicked,
                    onTrainingBestKcalRecordClicked = onTrainingBestKcalRecordClicked,
                    onFirstMonthOfProgramClicked = onFirstMonthOfProgramClicked
                )
            }
        }
    }
}

/**
 * Renders the screen in the IDE in both light and dark themes. All callbacks are empty, so buttons
 * in the preview do nothing.
 */
@Composable
@PreviewLightDark
private fun DeveloperPreviewPreview() {
    // Depends on every Content parameter having a default. A new parameter without one would stop
    // this call from compiling.
    Content()
}
