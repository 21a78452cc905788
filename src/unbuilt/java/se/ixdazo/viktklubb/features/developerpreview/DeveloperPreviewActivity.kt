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

/**
 * Developer-only screen that opens every gratification and challenge screen with mock data, so
 * each can be checked without logging real data.
 */
class DeveloperPreviewActivity : BaseComponentActivity() {
    companion object {
        fun start(context: Context) {
            // No task flags are added, so callers are expected to pass an Activity context.
            val intent = Intent(context, DeveloperPreviewActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Resolved lazily through Koin, so it is only created on the first reset-challenge tap, the
     * one place it is used.
     */
    private val viewModel by viewModel<DeveloperPreviewViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class setup runs before the Compose content is attached.
        super.onCreate(savedInstanceState)

        // Every callback captures this activity, which is why each screen it opens is started from
        // the preview.
        setContent {
            // Most taps go through displayGratificationPreview. The food-logged-matching-kcal tap
            // instead uses the result-based helper, and its dismiss callback only writes a debug
            // log. The first-year tap shows a dialog fragment, and the challenge taps pass a mock
            // challenge update instead of a gratification.
            Content(
                onCloseTapped = { finish() },
                onFoodLoggedMatchingKcalIntakeTapped = {
                    displayGratificationForResult(
                        Gratification.mock(Gratification.Type.FOOD_LOGGED_MATCHING_KCAL_INTAKE),
                        onDismiss = { Timber.d("Gratification: FOOD_LOGGED_MATCHING_KCAL_INTAKE dismissed") },
                    )
                },
                onFirstDayInARowTapped = {
                    displayGratificationPreview(Gratification.Type.FIRST_LOGGED_DAY_COMPLETED)
                },
                onFirstFoodLoggedTapped = {
                    displayGratificationPreview(Gratification.Type.FIRST_FOOD_LOGGED)
                },
                onFirstWeekTapped = {
                    displayGratificationPreview(Gratification.Type.FIRST_LOGGED_WEEK_COMPLETED)
                },
                onWeekInARowTapped = {
                    displayGratificationPreview(Gratification.Type.LOGGED_WEEK_COMPLETED)
                },
                onAfterBreakTapped = {
                    displayGratificationPreview(Gratification.Type.FOOD_LOGGED_AFTER_BREAK)
                },
                onExceedingKcalIntakeTapped = {
                    displayGratificationPreview(Gratification.Type.FOOD_LOGGED_EXCEEDING_KCAL_INTAKE)
                },
                onFirstWeightTapped = {
                    displayGratificationPreview(Gratification.Type.FIRST_WEIGHT_LOGGED)
                },
                onWeightAfterBreakTapped = {
                    displayGratificationPreview(Gratification.Type.WEIGHT_LOGGED_AFTER_BREAK)
                },
                onLowerWeightTapped = {
                    displayGratificationPreview(Gratification.Type.WEIGHT_LOGGED_LOWER_THAN_PREVIOUSLY)
                },
                onFirstWaistLoggedTapped = {
                    displayGratificationPreview(Gratification.Type.FIRST_WAIST_LOGGED)
                },
                onWaistLoggedAfterBreakTapped = {
                    displayGratificationPreview(Gratification.Type.WAIST_LOGGED_AFTER_BREAK)
                },
                onWaistLoggedLowerThanPreviousTapped = {
                    displayGratificationPreview(Gratification.Type.WAIST_LOGGED_LOWER_THAN_PREVIOUSLY)
                },
                onProteinsLoggedTapped = {
                    displayGratificationPreview(Gratification.Type.FOOD_LOGGED_MATCHING_OR_EXCEEDING_PROTEINS)
                },
                onFirstYearDialogTapped = {
                    FirstYearGratificationDialogFragment.showDialogFragment(this)
                },
                onFirstLostKgTapped = {
                    displayGratificationPreview(Gratification.Type.FIRST_KG_LOST)
                },
                onAlmostNextKgLossTapped = {
                    displayGratificationPreview(Gratification.Type.ALMOST_NEXT_PARTIAL_GOAL)
                },
                onFirstLoggedExerciseTapped = {
                    displayGratificationPreview(Gratification.Type.FIRST_LOGGED_EXERCISE)
                },
                onExerciseLoggedAfterBreakTapped = {
                    displayGratificationPreview(Gratification.Type.EXERCISE_LOGGED_AFTER_BREAK)
                },
                onSecondTimeInOneWeekTapped = {
                    displayGratificationPreview(Gratification.Type.EXERCISE_LOGGED_SECOND_TIME_IN_ONE_WEEK)
                },
                onThirdTimeInOneWeekTapped = {
                    displayGratificationPreview(Gratification.Type.EXERCISE_LOGGED_THIRD_TIME_IN_ONE_WEEK)
                },
                onExerciseLoggedTwentiethTimeTapped = {
                    displayGratificationPreview(Gratification.Type.EXERCISE_LOGGED_FOR_THE_20_TH_TIME)
                },
                onDailyTimeRecordTapped = {
                    displayGratificationPreview(Gratification.Type.EXERCISE_DAILY_TIME_RECORD)
                },
                onDailyKcalBurnedRecordTapped = {
                    displayGratificationPreview(Gratification.Type.EXERCISE_DAILY_KCAL_RECORD)
                },
                onFirstMonthOfProgramTapped = {
                    displayGratificationPreview(Gratification.Type.FIRST_MONTH_OF_PROGRAM)
                },
                onGetStartedChallengeTapped = {
                    GetStartedChallengeActivity.start(this, EventOrigin.page("Developer preview"))
                },
                onGetStartedStepCompletedGratificationTapped = {
                    GratificationActivity.displayGratification(
                        this,
                        challengeUpdate = getStartedStepCompletedChallengeUpdateMock(),
                    )
                },
                onFiveChallengeDaysCompletedGratificationTapped = {
                    GratificationActivity.displayGratification(
                        this,
                        challengeUpdate = fiveDaysCompletedChallengeUpdateMock(),
                    )
                },
                onChallengeFailedGratificationTapped = {
                    GratificationActivity.displayGratification(
                        this,
                        challengeUpdate = challengeFailedChallengeUpdateMock(),
                    )
                },
                onResetGetStartedChallengeTapped = { viewModel.resetGetStartedChallenge() },
                onGetStartedStepCompletedWithGratificationTapped = {
                    // The challenge update is shown after the gratification
                    GratificationActivity.displayGratification(
                        this,
                        gratification = gratificationMock(),
                        followUpChallengeUpdate = getStartedStepCompletedChallengeUpdateMock(),
                    )
                },
            )
        }
    }

    /**
     * Builds a mock for the given type and opens it with no result callback, so dismissal is not
     * observed here.
     */
    private fun displayGratificationPreview(gratificationType: Gratification.Type) {
        val gratification = Gratification.mock(gratificationType)

        // Passing this activity means the gratification screen opens on top of the preview, and
        // closing it returns here.
        GratificationActivity.displayGratification(this, gratification)
    }

    /**
     * The base class hook is a no-op here, so granting health data consent on this screen triggers
     * nothing.
     */
    override fun onHealthDataConsentGranted() = Unit
}
