/*
 * Maps model values to the Android dialog fragments that celebrate them. A Gratification's type
 * picks one gratification popup, a ChallengeUpdate's challenge name picks a completion popup, and
 * a bare ChallengeName picks a failure popup. Each factory returns a new fragment that has not
 * been shown yet, or null for the UNKNOWN constant, so callers must check for null before showing
 * anything. No state is kept between calls, and the factories can be called in any order.
 */
package se.ixdazo.viktklubb.features.gratification

import androidx.fragment.app.DialogFragment
import se.ixdazo.viktklubb.features.challenges.model.ChallengeName
import se.ixdazo.viktklubb.features.challenges.model.ChallengeUpdate
import se.ixdazo.viktklubb.features.challenges.popups.ChallengeFailedPopupDialogFragment
import se.ixdazo.viktklubb.features.challenges.popups.GetStartedCompletedPopupDialogFragment
import se.ixdazo.viktklubb.features.challenges.popups.Log5DaysCompletedPopupDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.AlmostNextGoalGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.AnotherMonthCompletedGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.AnotherWeekCompletedGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.DayInRecommendedKcalGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.FirsDayCompletedGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.FirstFoodLoggingGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.FirstKgLostGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.FirstMonthCompletedGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.FirstMonthOfProgramGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.FirstTrainingLoggingGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.FirstWaistLoggedGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.FirstWeekCompletedGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.FirstWeightLoggedGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.Logged20thTrainingGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.LoggedLowerWaistThanBeforeGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.LoggedMealAfter3DaysBreakGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.LoggedTrainingAfterBreakGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.LoggedTrainingSecondTimeThisWeekGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.LoggedTrainingThirdTimeThisWeekGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.LoggedWaistAfterBreakGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.LoggedWeightAfterBreakGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.LoggedWeightLowerThanPreviouslyGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.OverKcalALotGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.ProteinsOnPointGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.TrainingBestKcalRecordGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.TrainingBestTimeRecordGratificationDialogFragment
import se.ixdazo.viktklubb.model.Gratification

/**
 * Stateless holder for the factories; because it is an object it has one instance, and every call
 * builds new fragment instances instead of reusing earlier ones.
 */
object Gratifications {
    /**
     * Chooses the popup from gratificationType alone and passes on only the fields that popup
     * takes, with a default for each nullable one. The when is used as an expression with no else
     * branch, so a new Type constant will not compile until it gets a branch here.
     */
    fun makeGratificationDialogFragment(gratification: Gratification): DialogFragment? = when (gratification.gratificationType) {
        Gratification.Type.FIRST_LOGGED_DAY_COMPLETED -> {
            FirsDayCompletedGratificationDialogFragment()
        }
        Gratification.Type.LOGGED_WEEK_COMPLETED -> {
            // Only this popup receives the whole Gratification, so it reads whatever fields it
            // needs itself.
            AnotherWeekCompletedGratificationDialogFragment(gratification)
        }
        Gratification.Type.FIRST_LOGGED_WEEK_COMPLETED -> {
            // A null completedLoggedDays falls back to 4, so a gratification that has no day count
            // still opens this popup with a count of 4.
            FirstWeekCompletedGratificationDialogFragment(gratification.completedLoggedDays ?: 4)
        }
        Gratification.Type.FOOD_LOGGED_MATCHING_KCAL_INTAKE -> {
            DayInRecommendedKcalGratificationDialogFragment()
        }
        Gratification.Type.FIRST_LOGGED_MONTH_COMPLETED -> {
            FirstMonthCompletedGratificationDialogFragment()
        }
        Gratification.Type.LOGGED_MONTH_COMPLETED -> {
            // Unlike the first-week case, a missing completedLoggedDays becomes 0 here, and
            // applicableDate is passed on as it is.
            AnotherMonthCompletedGratificationDialogFragment(
                gratification.completedLoggedDays ?: 0,
                gratification.applicableDate
            )
        }
        Gratification.Type.FIRST_FOOD_LOGGED -> {
            FirstFoodLoggingGratificationDialogFragment()
        }
        Gratification.Type.FOOD_LOGGED_AFTER_BREAK -> {
            LoggedMealAfter3DaysBreakGratificationDialogFragment()
        }
        Gratification.Type.FOOD_LOGGED_MATCHING_OR_EXCEEDING_PROTEINS -> {
            ProteinsOnPointGratificationDialogFragment()
        }
        Gratification.Type.FOOD_LOGGED_EXCEEDING_KCAL_INTAKE -> {
            OverKcalALotGratificationDialogFragment()
        }
        Gratification.Type.WEIGHT_LOGGED_AFTER_BREAK -> {
            LoggedWeightAfterBreakGratificationDialogFragment()
        }
        Gratification.Type.FIRST_WEIGHT_LOGGED -> {
            FirstWeightLoggedGratificationDialogFragment()
        }
        Gratification.Type.FIRST_KG_LOST -> {
            FirstKgLostGratificationDialogFragment()
        }
        Gratification.Type.WEIGHT_LOGGED_LOWER_THAN_PREVIOUSLY -> {
            // A missing weightDifference becomes 0f, so the popup still opens with a zero
            // difference instead of being skipped.
            LoggedWeightLowerThanPreviouslyGratificationDialogFragment(
                gratification.weightDifference ?: 0f
            )
        }
        Gratification.Type.ALMOST_NEXT_PARTIAL_GOAL -> {
            AlmostNextGoalGratificationDialogFragment()
        }
        Gratification.Type.FIRST_LOGGED_EXERCISE -> {
            FirstTrainingLoggingGratificationDialogFragment()
        }
        Gratification.Type.EXERCISE_LOGGED_AFTER_BREAK -> {
            LoggedTrainingAfterBreakGratificationDialogFragment()
        }
        Gratification.Type.EXERCISE_LOGGED_SECOND_TIME_IN_ONE_WEEK -> {
            LoggedTrainingSecondTimeThisWeekGratificationDialogFragment()
        }
        Gratification.Type.EXERCISE_LOGGED_THIRD_TIME_IN_ONE_WEEK -> {
            LoggedTrainingThirdTimeThisWeekGratificationDialogFragment()
        }
        Gratification.Type.EXERCISE_LOGGED_FOR_THE_20_TH_TIME -> {
            Logged20thTrainingGratificationDialogFragment()
        }
        Gratification.Type.EXERCISE_DAILY_TIME_RECORD -> {
            TrainingBestTimeRecordGratificationDialogFragment()
        }
        Gratification.Type.EXERCISE_DAILY_KCAL_RECORD -> {
            TrainingBestKcalRecordGratificationDialogFragment()
        }
        Gratification.Type.FIRST_WAIST_LOGGED -> {
            FirstWaistLoggedGratificationDialogFragment()
        }
        Gratification.Type.WAIST_LOGGED_AFTER_BREAK -> {
            LoggedWaistAfterBreakGratificationDialogFragment()
        }
        Gratification.Type.WAIST_LOGGED_LOWER_THAN_PREVIOUSLY -> {
            // As with weight, a null waistDifference becomes 0f rather than suppressing the popup.
            LoggedLowerWaistThanBeforeGratificationDialogFragment(
                gratification.waistDifference ?: 0f
            )
        }
        Gratification.Type.FIRST_MONTH_OF_PROGRAM -> {
            FirstMonthOfProgramGratificationDialogFragment()
        }
        // UNKNOWN yields no dialog, and the null return tells the caller there is nothing to show
        // for this type.
        Gratification.Type.UNKNOWN -> {
            null
        }
    }

    /**
     * Only the update's challengeName is read, so no other field of ChallengeUpdate affects which
     * completion popup is built.
     */
    fun makeChallengeCompletedDialogFragment(challengeUpdate: ChallengeUpdate): DialogFragment? =
        when (challengeUpdate.challengeName) {
            ChallengeName.GET_STARTED_CHALLENGE -> {
                GetStartedCompletedPopupDialogFragment()
            }
            ChallengeName.LOG_FOOD_5X_IN_A_ROW -> {
                Log5DaysCompletedPopupDialogFragment()
            }
            ChallengeName.UNKNOWN -> {
                null
            }
        }

    /**
     * Takes the name directly rather than an update. Every known challenge shares one failure
     * popup that is told which challenge failed, while UNKNOWN gets none.
     */
    fun makeChallengeFailedDialogFragment(challengeName: ChallengeName): DialogFragment? =
        when (challengeName) {
            ChallengeName.UNKNOWN -> {
                null
            }
            // Each known name is listed instead of using else, which keeps the when exhaustive, so
            // a new ChallengeName forces a decision about its failure popup.
            ChallengeName.GET_STARTED_CHALLENGE,
            ChallengeName.LOG_FOOD_5X_IN_A_ROW,
            -> {
                ChallengeFailedPopupDialogFragment(challengeName)
            }
        }
}
