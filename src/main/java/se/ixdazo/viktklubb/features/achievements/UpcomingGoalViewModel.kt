/*
 * Turns one goal and the user's profile into the badge value and texts for the upcoming-goal
 * screen, and publishes them through LiveData fields that the layout binds to. setInitialData must
 * run before the view shows anything, or the fields stay empty. It takes resources and unit
 * formatting from the repository.
 */
package se.ixdazo.viktklubb.features.achievements

import androidx.lifecycle.MutableLiveData
import no.oblera.vektklubb.R
import org.joda.time.DateTime
import org.joda.time.Weeks
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.weightplan.goals.GoalBadgeView
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.UserProfile

class UpcomingGoalViewModel(
    private val repository: DefaultRepository
) : DataBindingViewModel() {

    val headerTextData = MutableLiveData<String>()
    val bodyHtmlText1Data = MutableLiveData<String>()
    val bodyHtmlText2Data = MutableLiveData<String>()
    val badgeValueData = MutableLiveData<GoalBadgeView.Value>()

    fun setInitialData(goal: PartialGoals.Goal, userProfile: UserProfile) {
        val res = repository.resources
        val units = repository.units.formatter

        // If targetDelta is fractional, toInt drops the fraction toward zero, so 4.7 becomes 4.
        badgeValueData.value = GoalBadgeView.Value(goal.targetDelta.toInt(), false)
        headerTextData.value = res.getString(
            R.string.label_achievement_flow_upcoming_goal_header,
            units.kg(goal.targetUserWeight)
        )
        // Only whole weeks count, so an end date 13 days ahead gives 1, and a date already past
        // gives a negative count. The !! throws when the goal has no estimated end date.
        val weeksToGo = Weeks.weeksBetween(DateTime.now(), goal.estimatedEndDate!!.dateTime).weeks
        val kcalPerDay = userProfile.weightPlan.kcalPerDay
        // The date argument is wrapped in <b> tags, so this string carries HTML markup rather than
        // plain text.
        bodyHtmlText1Data.value = res.getString(
            R.string.label_achievement_flow_upcoming_goal_body1,
            "<b>${goal.estimatedEndDate.format("d MMMM")}</b>",
            res.getQuantityAwareString(R.plurals.weeks, weeksToGo)
        )
        bodyHtmlText2Data.value = res.getString(
            R.string.label_achievement_flow_upcoming_goal_body2,
            "<b>${units.kcal(kcalPerDay)}</b>"
        )
    }
}
