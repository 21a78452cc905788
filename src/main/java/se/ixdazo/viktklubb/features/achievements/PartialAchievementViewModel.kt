/*
 * Turns one completed achievement into a badge value, a header text and a body text, exposed as
 * LiveData for data binding. setInitialData must run before achievement or any of that LiveData is
 * read, since achievement is lateinit. Each text is picked by whether the achievement is a
 * percentage goal and is formatted with the repository's resources and unit formatter.
 */
package se.ixdazo.viktklubb.features.achievements

import androidx.lifecycle.MutableLiveData
import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.weightplan.goals.GoalBadgeView
import se.ixdazo.viktklubb.model.MeasurementResult

class PartialAchievementViewModel(private val repository: DefaultRepository) : DataBindingViewModel() {
    lateinit var achievement : MeasurementResult
        private set

    val headerTextData = MutableLiveData<String>()
    val bodyTextData = MutableLiveData<String>()
    val badgeValueData = MutableLiveData<GoalBadgeView.Value>()

    fun setInitialData(achievement: MeasurementResult, nextAchievement: MeasurementResult?, firstGoal: Boolean) {
        val resources = repository.resources
        val formatter = repository.units.formatter

        this.achievement = achievement
        val percentAchievement = achievement.isPercentAchievement()
        // toInt drops any fraction, so a delta of 7.9 shows as 7 on the badge.
        val targetDelta = achievement.data.targetDelta.toInt()
        badgeValueData.value = GoalBadgeView.Value(targetDelta, percentAchievement)

        // Percentage goals show the delta with 0 decimals and a "%" suffix, while other goals show
        // it as kilograms.
        headerTextData.value = if (percentAchievement) {
            resources.getString(
                R.string.label_achievement_flow_percentage_goal_header,
                formatter.formatNumber(achievement.data.targetDelta, 0, suffix = "%")
            )
        } else {
            resources.getString(
                R.string.label_achievement_flow_partial_goal_header,
                formatter.kg(achievement.data.targetDelta)
            )
        }

        // Branch order matters because the 10 and 5 percent cases win even when firstGoal is true.
        // A 7 percent goal matches neither, so it falls through to a kilogram-based body.
        bodyTextData.value = when {
            percentAchievement && achievement.data.targetDelta.toInt() == 10 ->
                resources.getString(R.string.label_10_percent_goal_completed_info)
            percentAchievement && achievement.data.targetDelta.toInt() == 5 ->
                resources.getString(
                    R.string.label_achievement_flow_percentage_goal_5_body
                )
            // The first-goal and later-goal bodies use different strings but both show the target
            // weight in kilograms.
            firstGoal -> resources.getString(
                R.string.label_achievement_flow_first_goal_body,
                formatter.kg(achievement.data.targetUserWeight)
            )
            else -> resources.getString(
                R.string.label_achievement_flow_another_goal_body,
                formatter.kg(achievement.data.targetUserWeight)
            )
        }
    }

}
