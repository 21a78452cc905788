/*
 * Turns a PercentageGoalAchievement and the flow context into the texts the percentage screen
 * shows. The texts are held in Compose mutable state, so the view recomposes when setInitialData
 * writes them. setInitialData must run before trackPageView or any read of achievement, since
 * achievement is lateinit.
 */
package se.ixdazo.viktklubb.features.achievements.percentage

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackGoalAchievementPageView
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.achievements.PercentageGoalAchievement
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.utils.UnitFormatter

class PercentageAchievementViewModel(private val uf: UnitFormatter) : ComposeViewModel() {

    lateinit var achievement: PercentageGoalAchievement
        private set

    private var upcomingGoal: PartialGoals.Goal? = null
    private var finalGoalAchieved: Boolean = false

    var goalValueText: String by mutableStateOf("")
        private set

    var bodyText: String by mutableStateOf("")
        private set

    var leftAlignedBody: Boolean by mutableStateOf(false)
        private set

    var actionButtonTitle: String by mutableStateOf("")
        private set

    fun setInitialData(
        achievement: PercentageGoalAchievement,
        upcomingGoal: PartialGoals.Goal?,
        finalGoalAchieved: Boolean
    ) {
        this.achievement = achievement

        this.upcomingGoal = upcomingGoal
        this.finalGoalAchieved = finalGoalAchieved

        // The formatted percentage gets a leading minus and a trailing percent sign, with no
        // fraction digits. For example, 10 gives -10% if UnitFormatter renders it as 10.
        goalValueText = "-" + uf.formatNumber(achievement.percents, maximumFractionDigits = 0) + "%"

        // Only 5 and 10 have body texts. Any other value leaves the body empty, and the crossfade
        // then shows just the title.
        bodyText = when (achievement.percents) {
            5 -> res.getString(R.string.label_achievement_flow_percentage_goal_5_body)
            10 -> res.getString(R.string.label_10_percent_goal_completed_info)
            else -> ""
        }

        // Only the 10 percent body is left aligned; every other value is centered.
        leftAlignedBody = achievement.percents == 10

        // An upcoming goal takes priority over the final-goal flag: with both set, the button
        // shows the next-goal title. Otherwise it shows the close text.
        actionButtonTitle = if (upcomingGoal != null) {
            res.getString(R.string.button_title_show_next_goal)
        } else if (finalGoalAchieved) {
            res.getString(R.string.button_title_chose_next_step)
        } else {
            res.getString(R.string.action_ok_close)
        }
    }

    fun trackPageView(origin: EventOrigin) {
        tracking.trackGoalAchievementPageView(achievement, origin)
    }
}
