/*
 * Builds the display texts for the final-goal screen from the achievement in setInitialData and
 * forwards page-view tracking. The three texts are Compose state, so content reading them
 * recomposes when they are set. setInitialData must run before trackPageView or any read of
 * achievement, because achievement is lateinit and reading it earlier throws.
 */
package se.ixdazo.viktklubb.features.achievements.final_

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackGoalAchievementPageView
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.achievements.GoalAchievement
import se.ixdazo.viktklubb.features.achievements.WeightGoalAchievement

class FinalAchievementViewModel(
    private val units: UnitsProvider
) : ComposeViewModel() {

    lateinit var achievement: WeightGoalAchievement private set
    private var nextAchievement: GoalAchievement? = null

    var weightLostText by mutableStateOf("")
        private set
    var actionButtonTitle by mutableStateOf("")
        private set
    var bodyTextHtml by mutableStateOf("")
        private set

    fun setInitialData(achievement: WeightGoalAchievement, nextAchievement: GoalAchievement? = null) {
        this.achievement = achievement
        this.nextAchievement = nextAchievement
        // The formatted weight lost gets a leading minus sign, so a loss of 12 kg displays as a
        // negative value.
        weightLostText = "-${units.formatter.kg(achievement.weightLostSoFar)}"
        bodyTextHtml = res.getString(
            R.string.label_final_goal_reached_content_body,
            "<b>${units.formatter.kg(achievement.targetUserWeight)}</b>"
        )
        // A pending next achievement switches the button to the "more to celebrate" title; without
        // one it offers choosing the next step.
        actionButtonTitle = if (nextAchievement != null) {
            res.getString(R.string.button_title_more_to_celebrate)
        } else {
            res.getString(R.string.button_title_chose_next_step)
        }
    }

    fun trackPageView(origin: EventOrigin) {
        tracking.trackGoalAchievementPageView(achievement, origin)
    }
}
