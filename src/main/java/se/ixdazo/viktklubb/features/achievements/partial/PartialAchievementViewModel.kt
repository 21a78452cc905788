/*
 * Builds the text for a partial weight goal achievement screen and holds it as Compose state, so
 * the UI recomposes when it changes. setInitialData fills all three text fields in one call from
 * the achievement and the optional next achievement. trackPageView sends a page-view event for the
 * same stored achievement.
 */
package se.ixdazo.viktklubb.features.achievements.partial

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackGoalAchievementPageView
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.achievements.GoalAchievement
import se.ixdazo.viktklubb.features.achievements.WeightGoalAchievement
import se.ixdazo.viktklubb.utils.UnitFormatter

class PartialAchievementViewModel(private val uf: UnitFormatter) : ComposeViewModel() {
    lateinit var achievement: WeightGoalAchievement
        private set

    private var nextAchievement: GoalAchievement? = null

    var weightLostText by mutableStateOf("")
        private set

    var bodyTextHtml by mutableStateOf("")
        private set

    var actionButtonTitle by mutableStateOf("")
        private set

    fun setInitialData(achievement: WeightGoalAchievement, nextAchievement: GoalAchievement?) {
        this.achievement = achievement
        this.nextAchievement = nextAchievement
        // The minus sign is added as plain text in front of whatever uf.kg returns for the weight
        // lost so far.
        weightLostText = "-" + uf.kg(achievement.weightLostSoFar)

        // Both values are wrapped in bold tags before being used as format arguments, so the
        // resulting body string is HTML. The delta fills the first placeholder and the target
        // weight fills the second.
        val targetWeightDelta = "<b>" + uf.kg(achievement.targetDelta) + "</b>"
        val targetWeight = "<b>" + uf.kg(achievement.targetUserWeight) + "</b>"

        // The flag only selects the string resource. Both variants take the same two arguments.
        bodyTextHtml = if (achievement.first) {
            res.getString(
                R.string.label_achievement_flow_first_goal_body,
                targetWeightDelta,
                targetWeight
            )
        } else {
            res.getString(
                R.string.label_achievement_flow_another_goal_body,
                targetWeightDelta,
                targetWeight
            )
        }

        // A non-null next achievement gives the more-to-celebrate title. Null gives the
        // show-next-goal title.
        actionButtonTitle = when (nextAchievement != null) {
            true -> res.getString(R.string.button_title_more_to_celebrate)
            false -> res.getString(R.string.button_title_show_next_goal)
        }
    }

    /**
     * This reads the lateinit achievement, so it throws if setInitialData has not run first.
     */
    fun trackPageView(origin: EventOrigin) {
        tracking.trackGoalAchievementPageView(achievement, origin)
    }
}
