/*
 * Holds the display state for a screen of partial weight goals, exposed as StateFlows of a goal
 * list and three plan labels. setInitialData must run first, since loadData writes into and reads
 * from the lateinit model it stores. loadData fetches from the repository on the main dispatcher,
 * copies the result into that model, fills the start and end labels, then maps each goal to a
 * PartialGoal. Content is shown only after a normal finish, and errors swap the view state for one
 * whose retry action reruns loadData.
 */
package se.ixdazo.viktklubb.features.profile.partialgoals

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackPartialGoalsScreenView
import se.ixdazo.viktklubb.core.compose.theme.ThemeColor
import se.ixdazo.viktklubb.features.error.LocalizedException
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.utils.UnitFormatter
import no.oblera.vektklubb.R

class PartialGoalsViewModel(
    private val repository: PartialGoalsRepository,
    tracking: Tracking,
) : ComposeViewModel() {

    /**
     * Set only by setInitialData; loadData and provideModel throw if they are called before it.
     */
    private lateinit var partialGoalsModel : PartialGoalsModel

    private val partialGoalsListMutableFlow: MutableStateFlow<List<PartialGoal>> = MutableStateFlow(listOf())
    val partialGoalsList: StateFlow<List<PartialGoal>> = partialGoalsListMutableFlow

    /**
     * Only used inside loadData to choose between the ended and ends wording of the end label.
     */
    private val weightPlanAchieved: MutableLiveData<Boolean> = MutableLiveData()

    private val planStartLabelMutableFlow: MutableStateFlow<String> = MutableStateFlow("")
    val planStartLabelFlow: StateFlow<String> = planStartLabelMutableFlow

    private val planEndLabelMutableFlow: MutableStateFlow<String> = MutableStateFlow("")
    val planEndLabelFlow: StateFlow<String> = planEndLabelMutableFlow

    private val planEndDateMutableFlow: MutableStateFlow<String> = MutableStateFlow("")
    val planEndDateFlow: StateFlow<String> = planEndDateMutableFlow

    val endDateDisclaimerVisibilityFlow = MutableStateFlow(false)

    val formatter: UnitFormatter
        get() = repository.units.formatter

    fun setInitialData(model: PartialGoalsModel) {
        this.partialGoalsModel = model
        loadData()
    }

    fun loadData() {
        showProgress()
        // The job runs on Main, so the flow and LiveData writes below happen on the main thread,
        // which setting .value on LiveData requires; loadData is handed to the exception handler.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler(::loadData)) {
            val goalData = repository.getData()
            partialGoalsModel.goals = goalData.goals
            partialGoalsModel.currentGoal = goalData.currentGoal
            partialGoalsModel.latestWeight = goalData.latestWeight
            partialGoalsModel.userProfile = goalData.userProfile

            // Null when there is no profile or no weight plan; the !! in the next call then
            // throws, so the job completes with an exception and showContent is skipped.
            weightPlanAchieved.value = goalData.userProfile?.weightPlan?.isAchieved()
            // formatDate turns a missing start date into an empty label.
            planStartLabelMutableFlow.value = formatDate(goalData.userProfile?.weightPlan?.startDate?.dateTime())

            updatePlanEndDateLabel(weightPlanAchieved.value!!)

            val mutableList = mutableListOf<PartialGoal>()
            for (i in 0 until partialGoalsModel.goals.size) {
                val goal = partialGoalsModel.goals[i]
                // Uses equals against currentGoal, so any goal equal to it is treated as current.
                val isCurrent = goal == partialGoalsModel.currentGoal
                // Index is zero-based, so the first of three goals is labeled with "1" and "3".
                val partialGoal = updatePartialGoalInfo(goal, i, partialGoalsModel.goals.size, isCurrent)
                mutableList.add(partialGoal)
            }
            partialGoalsListMutableFlow.value = mutableList
        }.invokeOnCompletion{
            // Runs once the job completes; content is shown only when it finished normally.
            if (it == null) showContent()
        }
    }

    /**
     * The caller's action title and callback are passed to super but then replaced by an Error
     * state with the try-again string and a call to loadData.
     */
    override fun showError(
        exception: LocalizedException,
        showGraphic: Boolean,
        defaultActionTitle: String,
        onActionClicked: () -> Unit,
    ) {
        super.showError(exception, showGraphic, defaultActionTitle, onActionClicked)
        setViewState(ViewState.Error(exception, repository.resources.getString(R.string.action_try_again)) {
            loadData()
        })
    }
    private fun updatePlanEndDateLabel(weightPlanAchieved: Boolean) {
        planEndLabelMutableFlow.value =
            repository.resources.getString(if (weightPlanAchieved) R.string.label_weightplan_ended else R.string.label_weightplan_ends)
        planEndDateMutableFlow.value = if (weightPlanAchieved) {
            formatDate(partialGoalsModel.userProfile?.weightPlan?.dateAchieved?.dateTime())
        } else {
            // Unfinished plans show the estimated end with a trailing asterisk; with no estimate
            // the label is just "*".
            formatDate(partialGoalsModel.userProfile?.weightPlan?.estimatedEndDate?.dateTime) + "*"
        }
    }

    private fun updatePartialGoalInfo(
        goal: PartialGoals.Goal, index: Int, totalCount: Int, isCurrent: Boolean,
    ): PartialGoal {
        val partialGoalDescription: String =
            repository.resources.getString(R.string.label_partial_goal_dynamic_description, (index + 1).toString(), totalCount.toString())
        val partialGoalProgressDescription: String = getGoalDescription(goal)

        // Branch order matters: an achieved goal gets the achieved style even if it is also the
        // current goal, and only goals that are neither get the grey, 0.7 variant.
        return when {
            goal.achieved -> PartialGoal(
                partialGoalDescription,
                partialGoalProgressDescription,
                R.drawable.pg_achieved_mark_48dp,
                ThemeColor.GoodColor,
                1f,
                repository.resources.getString(R.string.label_partial_goal_date_finished, formatDate(goal.dateAchieved?.dateTime))
            )
            isCurrent -> PartialGoal(
                partialGoalDescription,
                partialGoalProgressDescription,
                R.drawable.pg_ongoing_mark_48dp,
                ThemeColor.AccentColor,
                1f,
                repository.resources.getString(
                    R.string.label_partial_goal_estimated_end_date, formatDate(goal.estimatedEndDate?.dateTime)
                )
            )
            else -> PartialGoal(
                partialGoalDescription,
                partialGoalProgressDescription,
                R.drawable.pg_remaining_mark_48dp,
                ThemeColor.GreyLight1,
                .7f,
                repository.resources.getString(R.string.label_goal_date_not_started_yet)
            )
        }
    }

    fun trackScreenView() {
        tracking.trackPartialGoalsScreenView(EventOrigin.page("Partial goals"))
    }

    fun provideModel() = this.partialGoalsModel

    /**
     * Prints day without padding, abbreviated month and four-digit year; a null date gives an
     * empty string.
     */
    private fun formatDate(date: DateTime?): String {
        val formatter = DateTimeFormat.forPattern("d MMM yyyy")
        return date?.let { formatter.print(it) } ?: ""
    }

    private fun getGoalDescription(goal: PartialGoals.Goal): String {
        val startWeight = formatter.kg(goal.startingWeight())
        val goalDelta = formatter.kg(goal.goalDelta)
        val target = formatter.kg(goal.targetUserWeight)

        // Both weights are wrapped in <b> tags, and the target is followed by the goal delta in
        // parentheses with a leading minus sign.
        return repository.resources.getString(
            R.string.label_partial_goal_weight_description_template,
            "<b>${startWeight}</b>",
            "<b>${target} (-${goalDelta})</b>"
        )
    }
}
