/*
 * Builds the texts for the upcoming-goal screen. setInitialData takes the next partial goal, a
 * recommended-kcal status and the user profile, formats weights, kcal, a date and a week count
 * through the UnitFormatter and string resources, and stores the results in Compose state that the
 * UI reads. setInitialData must run before trackPageView or achievedWeightGoal is read, since both
 * depend on lateinit fields it sets.
 */
package se.ixdazo.viktklubb.features.achievements.upcoming

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackUpcomingGoalPageView
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.achievements.WeightGoalAchievement
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.utils.UnitFormatter

class UpcomingGoalViewModel(
    private val uf: UnitFormatter,
) : ComposeViewModel() {
    lateinit var achievedWeightGoal: WeightGoalAchievement
        private set

    private lateinit var origin: EventOrigin

    var bodyText by mutableStateOf("")
        private set

    var nextGoalTextGroupBody by mutableStateOf("")
        private set

    var paceTextGroupTitle by mutableStateOf("")
        private set

    var paceTextGroupBody by mutableStateOf("")
        private set

    var nextGoalTextGroupTitle by mutableStateOf("")
        private set

    fun setInitialData(
        goal: PartialGoals.Goal,
        recommendedKcalStatus: Int,
        achievedGoal: WeightGoalAchievement,
        userProfile: UserProfile,
        origin: EventOrigin,
    ) {
        // This throws before any state is written, so a goal without an estimated end date leaves
        // every text at its previous value.
        val estimatedEndDate = goal.estimatedEndDate ?: throw NullPointerException("Estimated end date for goal returned null")
        this.origin = origin
        achievedWeightGoal = achievedGoal
        // Status 1 and status 2 each get their own text. Any other value, including 0, falls back
        // to the same-kcal text.
        bodyText =
            when (recommendedKcalStatus) {
                1 -> {
                    res.getString(R.string.next_goal_body_text_min_recommended_kcal)
                }
                2 -> {
                    res.getString(R.string.next_goal_body_text_lower_recommended_kcal)
                }
                else -> {
                    res.getString(R.string.next_goal_body_text_same_recommended_kcal)
                }
            }

        // A minus sign is prefixed to the formatted goalDelta, so the title presents the amount as
        // a loss.
        nextGoalTextGroupTitle =
            res.getString(
                R.string.template_upcoming_goal_text_group_title,
                "-${uf.kg(goal.goalDelta)}",
            )
        nextGoalTextGroupBody =
            res.getString(
                R.string.template_upcoming_goal_text_group_body,
                uf.kg(goal.targetUserWeight),
                estimatedEndDate.format("MMMM d"),
                res.getQuantityAwareString(R.plurals.weeks, calculateWeeks(estimatedEndDate)),
            )

        // Only status 2 gets the new-pace title. Status 1 has its own body text but shares the
        // same-pace title, and both titles show the profile's current kcalPerDay.
        paceTextGroupTitle =
            if (recommendedKcalStatus == 2) {
                res.getString(
                    R.string.template_upcoming_goal_new_pace_text_group_title,
                    uf.kcal(userProfile.weightPlan.kcalPerDay),
                )
            } else {
                res.getString(
                    R.string.template_upcoming_goal_same_pace_text_group_title,
                    uf.kcal(userProfile.weightPlan.kcalPerDay),
                )
            }
        paceTextGroupBody = res.getString(R.string.label_upcoming_goal_pace_text_group_body)
    }

    fun trackPageView() {
        tracking.trackUpcomingGoalPageView(origin)
    }

    /**
     * Turns the days from today to the end date into whole weeks. For 17 days, 17/7 truncates to 2
     * with 3 days left over, giving 3 weeks. For 16 days the remainder is 2, giving 2 weeks.
     */
    private fun calculateWeeks(estimatedEndDate: Date): Int {
        val daysUntilGoalAchieved = Date.now().daysBetween(estimatedEndDate)
        val blendedWeeks = (daysUntilGoalAchieved / 7f).toInt()
        // A remainder of three days or more counts as one more week.
        return if (daysUntilGoalAchieved - blendedWeeks * 7 >= 3) {
            blendedWeeks + 1
        } else {
            blendedWeeks
        }
    }
}
