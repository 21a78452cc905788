/*
 * Drives the screens shown after a weight log that reached one or more goals, talking to the UI
 * only through events passed to sendEvent. setInitialData must run first: it fills the lateinit
 * fields, bumps a goal counter kept in shared preferences and shows the first achievement. Each
 * onAchievementReviewed call moves one step along the achievement list. When the list runs out,
 * the flow goes to the next step after a final goal, shows the upcoming goal, or closes. An in-app
 * review may be requested first, based on the stored counter and the version string saved when a
 * review was last requested.
 */
package se.ixdazo.viktklubb.features.achievements

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.AskForReview
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.KeepWeightPlanSelected
import se.ixdazo.viktklubb.core.LoadAchievementFlowFinalAchievement
import se.ixdazo.viktklubb.core.LoadAchievementFlowNextGoalReview
import se.ixdazo.viktklubb.core.LoadAchievementFlowNextStep
import se.ixdazo.viktklubb.core.LoadAchievementFlowPartialAchievement
import se.ixdazo.viktklubb.core.LoadAchievementFlowPercentageAchievement
import se.ixdazo.viktklubb.core.LoseWeightPlanSelected
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackFinalGoalAchieved
import se.ixdazo.viktklubb.core.analytics.events.trackPartialGoalAchieved
import se.ixdazo.viktklubb.core.analytics.events.trackAskForReviewUi
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.model.LogWeightResult
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.UserProfile

class AchievementFlowViewModel(
    private val reviewManager: ReviewManager,
) : DataBindingViewModel() {

    /**
     * Set only in setInitialData; any method reading these lateinit fields before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var origin: EventOrigin
    private lateinit var achievements: List<GoalAchievement>
    private lateinit var userProfile: UserProfile
    /**
     * Stays null unless the list holds a WeightGoalAchievement, which keeps onAchievementReviewed
     * from taking the upcoming-goal branch for percentage-only results.
     */
    private var upcomingGoal: PartialGoals.Goal? = null
    /**
     * Backed by Compose state, so composables reading it recompose when setInitialData assigns it.
     */
    var recommendedKcalStatusTrend: Int by mutableStateOf(0)
        private set
    private var finalGoalAchieved: Boolean = false

    var totalWeightLostDuringProgram: Float = 0f
        private set
    var firstFragmentShown: Boolean = false

    fun setInitialData(
        logWeightResult: LogWeightResult,
        upcomingGoal: PartialGoals.Goal?,
        userProfile: UserProfile,
        origin: EventOrigin,
    ) {
        this.achievements = logWeightResult.achievements
        this.userProfile = userProfile
        this.origin = origin
        this.recommendedKcalStatusTrend = logWeightResult.recommendedKcalStatus.trend
        this.totalWeightLostDuringProgram = logWeightResult.totalWeightLostDuringProgram

        // For example, a list holding only a PercentageGoalAchievement gives false here, and the
        // passed upcoming goal is dropped.
        val hasWeightGoalAchievement = logWeightResult.achievements.filterIsInstance<WeightGoalAchievement>().isNotEmpty()
        if (hasWeightGoalAchievement) {
            this.upcomingGoal = upcomingGoal
        }

        // True if any weight achievement in the list is final, not just the first one.
        this.finalGoalAchieved = achievements.any { it is WeightGoalAchievement && it.final }

        // Runs once per setInitialData call, before any shouldAskForReview read, so a review can
        // first be asked in the second flow.
        incrementAchievedGoalsCounter()
        // first() throws NoSuchElementException on an empty list; the second entry, if any, is
        // passed along so the screen can preview it.
        showAchievementView(achievements.first(), achievements.getOrNull(1))
    }

    private fun incrementAchievedGoalsCounter(): Int {
        val sharedPrefs = res.sharedPreferences
        // A missing key reads as 0, so the first call stores 1; commit writes synchronously, and
        // the returned count is the stored one.
        return sharedPrefs.getInt("com.oblera.ship_partial_goals_achieved", 0).inc().also {
            sharedPrefs.edit()
                .putInt("com.oblera.ship_partial_goals_achieved", it)
                .commit()
        }
    }

    private fun shouldAskForReview(): Boolean {
        val sharedPrefs = res.sharedPreferences
        val achievedGoalCount = sharedPrefs.getInt("com.oblera.ship_partial_goals_achieved", 0)
        val lastReviewedVersion = sharedPrefs.getString("com.oblera.ship_review_asked_version", null)
        // Only asks once per app version, after at least two achieved goals
        return achievedGoalCount >= 2 &&
            "10.9.0" != lastReviewedVersion
    }

    private fun finishFlow() {
        sendEvent(CloseActivity())
    }

    fun onAchievementReviewed(achievement: GoalAchievement) {
        // indexOf uses data-class equality, so among equal entries the first one's index is used.
        val achievementIndex = achievements.indexOf(achievement)
        val weightGoalAchievement = achievements[0] as? WeightGoalAchievement
        val nextAchievement = achievements.getOrNull(achievementIndex + 1)

        // Branch order matters: remaining achievements come first, then the final-goal path, then
        // the upcoming goal, and only then closing.
        when {
            nextAchievement != null -> showAchievementView(
                achievement = nextAchievement,
                nextAchievement = achievements.getOrNull(achievementIndex + 2),
            )
            // The activity stays open here, because LoadAchievementFlowNextStep continues the flow
            // after the review prompt.
            finalGoalAchieved -> {
                askForReviewIfNecessary(finishActivityOnComplete = false)
                sendEvent(LoadAchievementFlowNextStep)
            }
            weightGoalAchievement != null && upcomingGoal != null -> showUpcomingGoal(weightGoalAchievement)
            else -> askForReviewIfNecessary(finishActivityOnComplete = true)
        }
    }

    fun onUpcomingGoalReviewed() {
        askForReviewIfNecessary(finishActivityOnComplete = true)
    }

    private fun askForReviewIfNecessary(finishActivityOnComplete: Boolean) {
        // Launched on Main so that sendEvent runs on the main thread, while the shared-preferences
        // read happens on IO.
        viewModelScope.launch(Dispatchers.Main) {
            val shouldAskForReview = withContext(Dispatchers.IO) { shouldAskForReview() }
            if (shouldAskForReview) {
                askForReview(finishActivityOnComplete)
            } else if (finishActivityOnComplete) {
                finishFlow()
            }
        }
    }

    private fun askForReview(finishFlowOnComplete: Boolean) {
        val request = reviewManager.requestReviewFlow()
        // On success the version is saved before the event is sent, so later flows compare against
        // it in shouldAskForReview. On failure the flow closes only when the caller asked for it.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                res.sharedPreferences.edit().putString("com.oblera.ship_review_asked_version", "10.9.0")
                    .commit()
                sendEvent(AskForReview(reviewInfo!!, finishFlowOnComplete))
            } else if (finishFlowOnComplete) {
                finishFlow()
            }
        }
    }

    private fun showAchievementView(achievement: GoalAchievement, nextAchievement: GoalAchievement? = null) {
        when (achievement) {
            is WeightGoalAchievement -> {
                when {
                    achievement.final -> showFinalGoalAchievement(achievement, nextAchievement)
                    else -> showPartialGoalAchievement(achievement, nextAchievement)
                }
            }
            is PercentageGoalAchievement -> showPercentageGoalAchievement(achievement, this.upcomingGoal)
        }
    }

    private fun showPartialGoalAchievement(
        achievement: WeightGoalAchievement,
        nextAchievement: GoalAchievement? = null
    ) {
        tracking.trackPartialGoalAchieved(percentage = false)
        sendEvent(
            LoadAchievementFlowPartialAchievement(
                achievement = achievement,
                nextAchievement = nextAchievement,
                origin = origin
            )
        )
    }

    private fun showPercentageGoalAchievement(
        achievement: PercentageGoalAchievement,
        upcomingGoal: PartialGoals.Goal? = null
    ) {
        tracking.trackPartialGoalAchieved(percentage = true)
        sendEvent(
            LoadAchievementFlowPercentageAchievement(
                achievement = achievement,
                upcomingGoal = upcomingGoal,
                finalGoalAchieved = finalGoalAchieved,
                origin = origin
            )
        )
    }

    private fun showFinalGoalAchievement(
        achievement: WeightGoalAchievement,
        nextAchievement: GoalAchievement? = null
    ) {
        tracking.trackFinalGoalAchieved()
        sendEvent(
            LoadAchievementFlowFinalAchievement(
                achievement = achievement,
                nextAchievement = nextAchievement,
                origin = origin
            )
        )
    }

    fun onReviewDismissed() {
        // Records the review UI with a fixed trigger origin rather than the flow's stored origin.
        tracking.trackAskForReviewUi(
            origin = EventOrigin(
                name = "Partial goal achieved",
                EventObjectType.TRIGGER,
            ),
        )
    }

    private fun showUpcomingGoal(achievement: WeightGoalAchievement) {
        // Only reached from the onAchievementReviewed branch that has already checked upcomingGoal
        // for null.
        val upcomingGoal = this.upcomingGoal!!
        // This button origin replaces the flow origin for the next-goal screen.
        val origin = EventOrigin.button("Show next goal")
        sendEvent(
            LoadAchievementFlowNextGoalReview(
                achievement = achievement,
                goal = upcomingGoal,
                userProfile = userProfile,
                origin = origin,
            )
        )
    }

    fun onLoseWeightPlanSelected() {
        sendEvent(LoseWeightPlanSelected)
    }

    fun onKeepWeightPlanSelected() {
        sendEvent(KeepWeightPlanSelected)
    }
}
