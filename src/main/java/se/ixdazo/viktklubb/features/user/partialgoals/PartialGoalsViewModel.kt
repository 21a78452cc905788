/*
 * Shows the user's partial weight goals as a timeline of cards. The profile, partial goals and
 * latest weight are fetched in parallel on the IO dispatcher. Chart data is fetched only when an
 * ongoing goal exists. The cards are then built on the Default dispatcher and published as Compose
 * state. setInitialData must run before trackScreenView, because it sets the origin that tracking
 * reads.
 */
package se.ixdazo.viktklubb.features.user.partialgoals

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.FinishActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackPartialGoalsScreenView
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.utils.UnitFormatter

class PartialGoalsViewModel(
    private val repository: PartialGoalsRepository,
    private val formatter: UnitFormatter
) : ComposeViewModel() {

    /**
     * Set only by setInitialData. Calling trackScreenView before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var origin: EventOrigin

    /**
     * Stays empty until a load finishes without error, then holds the whole card list at once.
     */
    var timelineState: StateValue<PartialGoalsTimelineUIModel> by mutableStateOf(StateValue.empty())
        private set

    /**
     * False until loaded, then true only when the profile's weight plan is not achieved.
     */
    var showEndDateDisclaimer: Boolean by mutableStateOf(false)
        private set

    override val onNavigationUpClicked: () -> Unit = {
        sendEvent(FinishActivity())
    }

    fun setInitialData(origin: EventOrigin) {
        this.origin = origin
        loadData()
    }

    fun loadData() {
        showProgress()

        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            // The three requests run concurrently. If any throws, the launched coroutine fails and
            // the state writes below are skipped.
            val userProfile =
                async(Dispatchers.IO) { repository.getUserProfile() }
            val partialGoals =
                async(Dispatchers.IO) { repository.getPartialGoals() }
            val latestWeight =
                async(Dispatchers.IO) { repository.getLatestWeight() }

            val profile = userProfile.await()
            val goals = partialGoals.await()
            val weight = latestWeight.await()

            // With no ongoing goal, chartData stays null and the chart request is never made.
            val ongoingGoal = goals.getOngoingWeightGoal()
            val chartData = ongoingGoal?.let {
                withContext(Dispatchers.IO) { repository.getOngoingGoalChartData() }
            }

            val uiModels = withContext(Dispatchers.Default) {
                // The timeline always starts with this card, marked programStarted with no goal.
                val globalGoalModel = repository.makePartialGoalCardUIModel(
                    goal = null,
                    programStarted = true,
                    programFinish = false,
                    partialGoals = goals,
                    weightPlan = profile.weightPlan,
                    latestWeight = weight
                )

                // Only these per-goal cards receive the chart data. For example, three kilo goals
                // give five cards in total.
                val goalsModels = goals.getKiloWeightLossGoals().map { weightGoal ->
                    repository.makePartialGoalCardUIModel(
                        goal = weightGoal,
                        programStarted = false,
                        programFinish = false,
                        partialGoals = goals,
                        weightPlan = profile.weightPlan,
                        latestWeight = weight,
                        ongoingGoalChartData = chartData
                    )
                }

                val endGoalModel = repository.makePartialGoalCardUIModel(
                    goal = null,
                    programStarted = false,
                    programFinish = true,
                    partialGoals = goals,
                    weightPlan = profile.weightPlan,
                    latestWeight = weight
                )

                // Keeps the order start card, goal cards, end card.
                PartialGoalsTimelineUIModel(listOf(globalGoalModel) + goalsModels + endGoalModel)
            }

            timelineState = StateValue.value(uiModels)
            showEndDateDisclaimer = !profile.weightPlan.isAchieved()
        }.invokeOnCompletion {
            showContent()
        }
    }

    fun trackScreenView() {
        tracking.trackPartialGoalsScreenView(origin)
    }

    /**
     * A null date gives an empty string. Otherwise the date prints as unpadded day, short month
     * name and four-digit year.
     */
    private fun formatDate(date: DateTime?): String {
        val dateFormatter = DateTimeFormat.forPattern("d MMM yyyy")
        return if (date != null) dateFormatter.print(date) else ""
    }

    /**
     * Passes the template the starting weight in bold, then the target weight with its loss in
     * bold. The loss is shown as "-" plus the formatted goalDelta.
     */
    private fun getGoalDescription(goal: PartialGoals.Goal): String {
        val targetGoal = formatter.kg(goal.targetUserWeight)
        val weightLossGoal = "-" + formatter.kg(goal.goalDelta)
        return res.getString(
            R.string.label_partial_goal_weight_description_template,
            "<b>" + formatter.kg(goal.startingWeight()) + "</b>",
            "<b>$targetGoal ($weightLossGoal)</b>"
        )
    }
}
