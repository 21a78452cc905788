/*
 * Builds the display model for one partial weight-loss goal card, and passes through the API calls
 * for the profile, goals, latest weight and chart data. makePartialGoalCardUIModel works out
 * weight lost, ongoing state, program achievement date, goal position and remaining weight. It
 * then picks one CardType in getCardType, and every text helper switches on that type. The
 * helpers' non-null assertions depend on the card type getCardType chose, so changes to its branch
 * order must keep those pairings. Chart data is fetched separately and passed in by the caller.
 */
package se.ixdazo.viktklubb.features.user.partialgoals

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalCardUIModel.CardType
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalCardUIModel.CardType.FINISHED_GOAL
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalCardUIModel.CardType.ONGOING_GOAL
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalCardUIModel.CardType.ONGOING_GOAL_LARGE
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalCardUIModel.CardType.PROGRAM_FINISH
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalCardUIModel.CardType.PROGRAM_FINISHED
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalCardUIModel.CardType.STARTED_PROGRAM
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalCardUIModel.CardType.UNKNOWN
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalCardUIModel.CardType.UPCOMING_GOAL
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.PartialGoalChartData
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.PartialGoals.Goal
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.model.WeightPlan
import se.ixdazo.viktklubb.utils.UnitFormatter

class PartialGoalsRepository(
    private val api: ApiService,
    private val unitFormatter: UnitFormatter,
    private val res: ContextResourcesProvider,
) {
    suspend fun getUserProfile(): UserProfile = api.getUserProfile()

    suspend fun getPartialGoals(): PartialGoals = api.getPartialGoals()

    suspend fun getLatestWeight(): Weight = api.getLatestWeight()

    /**
     * Positive means weight lost: starting weight 90 and latest 86.5 give 3.5.
     */
    private fun getWeightLostSoFar(goal: Goal, latestWeight: Weight) =
        goal.startingWeight() - latestWeight.value

    /**
     * Returns the fraction of this goal's delta lost so far, capped at 1 but not floored, so a
     * weight gain gives a negative value. With delta 5: lost 3.5 gives 0.7, lost 6 gives 1, gained
     * 2 gives -0.4.
     */
    fun getPartialGoalCompletionPercent(
        goal: Goal,
        latestWeight: Weight,
    ) = when {
        // A delta of zero or less yields 0 instead of dividing by it.
        goal.goalDelta > 0f -> (
                getWeightLostSoFar(goal, latestWeight) / goal.goalDelta
                ).coerceAtMost(1f)

        else -> 0f
    }

    fun makePartialGoalCardUIModel(
        goal: Goal?,
        programStarted: Boolean,
        programFinish: Boolean,
        partialGoals: PartialGoals,
        weightPlan: WeightPlan,
        latestWeight: Weight,
        ongoingGoalChartData: PartialGoalChartData? = null,
        simplifiedTimeline: Boolean = false,
    ): PartialGoalCardUIModel {
        // A null goal counts as starting weight 0, so this goes negative. It only feeds
        // remainingWeight, which is shown just for ongoing cards, and those always have a goal.
        val weightLostSoFar = (goal?.startingWeight() ?: 0f) - latestWeight.value

        // A null goal is never ongoing, because null == false is false.
        val isOngoing = goal == partialGoals.getOngoingWeightGoal() && goal?.achieved == false

        val startDate = weightPlan.startDate
        val estimatedProgramFinishDate = weightPlan.estimatedEndDate

        // Only set when the whole plan is achieved, from the last achieved goal. last throws
        // NoSuchElementException if the plan reports achieved but no goal is.
        val achievedDate = if (weightPlan.isAchieved()) {
            partialGoals.goals.last { it.achieved }.dateAchieved
        } else {
            null
        }
        val achieved = achievedDate != null

        // 1-based position among kilo weight-loss goals: the third goal gives 3, and a null or
        // unlisted goal gives 0 because indexOf returns -1.
        val goalEnumeration = partialGoals.getKiloWeightLossGoals().indexOf(goal) + 1
        // Delta 5 with 3.5 lost leaves 1.5; overshooting the goal makes it negative.
        val remainingWeight = (goal?.goalDelta ?: 0f) - weightLostSoFar

        val cardType = getCardType(
            isProgramStarted = programStarted,
            isProgramEnded = programFinish,
            isProgramAchieved = achieved,
            goal = goal,
            isOngoingGoal = isOngoing,
            simplifiedTimeline = simplifiedTimeline,
        )

        // The weight curve is built only for the large ongoing card, and only when the caller
        // supplied chart data.
        val weightCurveUIModel = if (cardType == ONGOING_GOAL_LARGE && goal != null && ongoingGoalChartData != null) {
            PartialGoalWeightCurveUIModel(
                data = ongoingGoalChartData,
                ongoingGoal = goal,
                ongoingGoalStartDate = ongoingGoalChartData.startDate,
            )
        } else {
            null
        }

        // Finished cards always show a full bar, whatever the latest weight is.
        val completionPercent = when (cardType) {
            PROGRAM_FINISHED,
            FINISHED_GOAL,
            -> 1f

            else -> goal?.let { getPartialGoalCompletionPercent(it, latestWeight) } ?: 0f
        }

        val titleText = getTitleText(cardType, goalEnumeration, partialGoals)
        val mainText = getMainText(cardType, weightPlan, goal)
        val secondaryText = getSecondaryText(cardType, startDate, goal, achievedDate, estimatedProgramFinishDate)
        val thirdRowText = getRemainingWeightText(cardType, remainingWeight)

        return PartialGoalCardUIModel(
            completionPercent = completionPercent,
            titleText = titleText,
            mainText = mainText,
            secondaryText = secondaryText,
            remainingWeightText = thirdRowText,
            weightCurveUIModel = weightCurveUIModel,
            cardType = cardType,
        )
    }

    /**
     * The first matching branch wins. A started program outranks everything, and PROGRAM_FINISHED
     * needs both the end flag and an achievement date. A goal marked achieved but lacking
     * dateAchieved is not ongoing, so it falls through to UPCOMING_GOAL.
     */
    private fun getCardType(
        isProgramStarted: Boolean,
        isProgramEnded: Boolean,
        isProgramAchieved: Boolean,
        goal: Goal?,
        isOngoingGoal: Boolean,
        simplifiedTimeline: Boolean,
    ): CardType = when {
        isProgramStarted -> STARTED_PROGRAM
        isProgramEnded && isProgramAchieved -> PROGRAM_FINISHED
        isProgramEnded -> PROGRAM_FINISH
        goal?.achieved == true && goal.dateAchieved != null -> FINISHED_GOAL
        goal != null && isOngoingGoal && simplifiedTimeline -> ONGOING_GOAL
        goal != null && isOngoingGoal -> ONGOING_GOAL_LARGE
        goal != null -> UPCOMING_GOAL
        else -> UNKNOWN
    }

    private fun getTitleText(
        cardType: CardType,
        goalEnumeration: Int,
        partialGoals: PartialGoals,
    ) = when (cardType) {
        STARTED_PROGRAM -> res.getString(R.string.label_weightplan_starts)
        PROGRAM_FINISH, PROGRAM_FINISHED -> res.getString(R.string.label_target_weight)
        // The label is followed by position over total, for example " 2/4".
        UPCOMING_GOAL, FINISHED_GOAL -> res.getString(R.string.label_program_partial_goal) + " $goalEnumeration/${partialGoals.getWeightLossGoalsCount()}"
        ONGOING_GOAL, ONGOING_GOAL_LARGE -> res.getString(R.string.label_ongoing_partial_goal) + " $goalEnumeration/${partialGoals.getWeightLossGoalsCount()}"
        UNKNOWN -> ""
    }

    private fun getMainText(
        cardType: CardType,
        weightPlan: WeightPlan,
        goal: Goal?,
    ) = when (cardType) {
        // Shows the plan's start weight, formatted in kg after the label.
        STARTED_PROGRAM -> res.getString(R.string.label_start_weight) + " " + unitFormatter.kg(
            weightPlan.startWeightKg,
        )

        PROGRAM_FINISH -> res.getString(R.string.label_weightplan_ends)
        PROGRAM_FINISHED -> res.getString(R.string.label_weightplan_ended)
        // Reads as target weight with the delta in brackets, e.g. target then "(-5 kg)" in the
        // formatter's style. goal!! relies on getCardType returning these types only for a
        // non-null goal.
        UPCOMING_GOAL, FINISHED_GOAL, ONGOING_GOAL_LARGE -> {
            unitFormatter.kg(goal!!.targetUserWeight) + " (-" + unitFormatter.kg(goal.goalDelta) + ")"
        }

        // The compact ongoing card puts the same two values into a localized template rather than
        // concatenating them.
        ONGOING_GOAL -> res.getString(
            R.string.template_reach_weight,
            unitFormatter.kg(goal!!.targetUserWeight),
            "(-" + unitFormatter.kg(goal.goalDelta) + ")",
        )

        UNKNOWN -> ""
    }

    private fun getSecondaryText(
        cardType: CardType,
        startDate: Date,
        goal: Goal?,
        achievedDate: Date?,
        estimatedProgramFinishDate: Date,
    ) = when (cardType) {
        STARTED_PROGRAM -> startDate.format(getPartialGoalCardDatePattern(startDate))
        // The estimated end date gets a trailing "*".
        PROGRAM_FINISH -> res.getString(
            R.string.template_estimated_end_date,
            estimatedProgramFinishDate.format(getPartialGoalCardDatePattern(estimatedProgramFinishDate)),
        ) + "*"

        // This branch is only reached when isProgramAchieved was true, which means achievedDate
        // was non-null.
        PROGRAM_FINISHED -> achievedDate!!.let { it.format(getPartialGoalCardDatePattern(it)) }
        UPCOMING_GOAL -> res.getString(R.string.label_goal_date_not_started_yet)
        // FINISHED_GOAL is only chosen when dateAchieved is non-null, so this assertion holds.
        FINISHED_GOAL -> res.getString(
            R.string.label_partial_goal_date_finished,
            goal!!.dateAchieved!!.let { it.format(getPartialGoalCardDatePattern(it)) },
        )

        // Requires the ongoing goal to have estimatedEndDate set; a null value throws here.
        ONGOING_GOAL, ONGOING_GOAL_LARGE -> res.getString(
            R.string.label_partial_goal_estimated_end_date,
            goal!!.estimatedEndDate!!.let { it.format(getPartialGoalCardDatePattern(it)) },
        )

        UNKNOWN -> ""
    }

    /**
     * Only ongoing cards get a third row; every other type returns null.
     */
    private fun getRemainingWeightText(
        cardType: CardType,
        remainingWeight: Float,
    ): String? = when (cardType) {
        ONGOING_GOAL, ONGOING_GOAL_LARGE -> res.getString(
            R.string.label_partial_goal_remaining_weight_template,
            unitFormatter.kg(remainingWeight),
        )

        else -> null
    }

    /**
     * The result is meant to be passed to makePartialGoalCardUIModel as ongoingGoalChartData,
     * where it is used only for the large ongoing card.
     */
    suspend fun getOngoingGoalChartData(): PartialGoalChartData {
        return api.getPartialGoalsChartData()
    }
}
