/*
 * Loads the user's profile and ongoing partial goal, turns them into localized texts and pace
 * numbers for a start-weight review screen, and exposes each one as a read-only StateFlow.
 * setInitialData stores the analytics origin and starts loadData, so trackScreenView depends on it
 * having run first. The start weight read during loading is later passed on with the close event,
 * and the change-pace button passes on the current kg pace. Progress is shown while loading, and
 * content is shown once the launched job completes, whether it succeeded or failed.
 */
package se.ixdazo.viktklubb.features.weightplan

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.Weeks
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseStartWeightChangesReview
import se.ixdazo.viktklubb.core.RequestChangeGoalPace
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackStartWeightChangesReviewScreenView
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.utils.UnitFormatter

class StartWeightChangesReviewViewModel(
    private val userData: UserRepository,
    private val formatter: UnitFormatter
) : ComposeViewModel() {

    /**
     * Lateinit, so calling trackScreenView before setInitialData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var origin: EventOrigin

    fun setInitialData(origin: EventOrigin) {
        this.origin = origin
        loadData()
    }

    fun loadData() {
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler(::loadData)) {
            showProgress()
            // The child job keeps the launched job from completing for at least 600 ms
            async { delay(600L) }

            // The profile and the goal are fetched one after the other on the IO dispatcher.
            // Assigning userProfile here lets later code on Main read it.
            userProfile = withContext(Dispatchers.IO) {
                userData.getUserProfile()
            }

            val ongoingGoal = withContext(Dispatchers.IO) {
                userData.getPartialGoals().getOngoingWeightGoal()
            }
            val weightPlan = userProfile.weightPlan
            startWeight = weightPlan.startWeightKg

            // This text is posted before the null-goal check, so it still appears when there is no
            // ongoing goal. In that case the throw ends the job, and the remaining flows keep
            // their previous values.
            changesInfoMutableFlow.value = res.getString(
                R.string.label_start_weight_program_changes_info,
                formatter.kg(startWeight!!)
            )
            if (ongoingGoal == null) throw IllegalStateException()
            // The label depends on the total loss. A weightLossDelta of 3.0 picks the "your
            // milestone" text, while 3.5 picks "first milestone".
            firstMilestoneLabelMutableFlow.value = res.getString(
                if (weightPlan.weightLossDelta <= 3f) R.string.label_start_weight_changes_review_your_milestone
                else R.string.label_start_weight_changes_review_first_milestone
            )
            // Joda counts whole weeks only, so an end date 20 days ahead gives 2 weeks, and a date
            // already past gives a negative count.
            val weeksToReach =
                Weeks.weeksBetween(Date.now().dateTime, ongoingGoal.estimatedEndDate?.dateTime)
                    .weeks
            firstMilestoneDescriptionMutableFlow.value = res.getString(
                R.string.label_start_weight_changes_review_first_milestone_details,
                formatter.kg(ongoingGoal.goalDelta),
                res.getQuantityAwareString(R.plurals.weeks, weeksToReach)
            )
            mainGoalDescriptionMutableFlow.value = res.getString(
                R.string.label_start_weight_changes_review_final_goal,
                formatter.kg(weightPlan.desiredWeightKg),
                formatter.kg(weightPlan.weightLossDelta),
                weightPlan.estimatedEndDate.format("d MMMM yyyy", false)
            )
            // paceKgFlow's current value is what onChangePaceButtonClicked sends, so it is 0f
            // until loading reaches this line.
            paceKgMutableFlow.value = userProfile.weightPlan.paceKgPerWeek
            paceKcalMutableFlow.value = userProfile.weightPlan.kcalPerDay
        }.invokeOnCompletion {
            showContent()
        }
    }

    lateinit var userProfile: UserProfile
    /**
     * Null until loadData reads the profile. It is the value carried by the close event.
     */
    private var startWeight: Float? = null

    private val paceKgMutableFlow = MutableStateFlow(0f)
    val paceKgFlow: StateFlow<Float> = paceKgMutableFlow

    private val paceKcalMutableFlow = MutableStateFlow(0f)
    val paceKcalFlow: StateFlow<Float> = paceKcalMutableFlow

    private val firstMilestoneDescriptionMutableFlow = MutableStateFlow("")
    val firstMilestoneDescriptionFlow: StateFlow<String> = firstMilestoneDescriptionMutableFlow

    private val mainGoalDescriptionMutableFlow = MutableStateFlow("")
    val mainGoalDescriptionFlow: StateFlow<String> = mainGoalDescriptionMutableFlow

    private val changesInfoMutableFlow = MutableStateFlow("")
    val changedInfoFlow: StateFlow<String> = changesInfoMutableFlow

    private val firstMilestoneLabelMutableFlow = MutableStateFlow("")
    val firstMilestoneLabelFlow: StateFlow<String> = firstMilestoneLabelMutableFlow

    fun onChangePaceButtonClicked() {
        sendEvent(RequestChangeGoalPace(paceKgFlow.value))
    }

    fun trackScreenView() {
        tracking.trackStartWeightChangesReviewScreenView(origin)
    }

    fun onCloseButtonClicked() {
        // startWeight is set only once loadData has read the profile, so before that the button
        // does nothing.
        val weight = startWeight ?: return
        // The toast is shown first, and only then is the close event sent carrying the loaded
        // start weight.
        res.showInfoToast(
            R.drawable.ic_check_white_24dp,
            R.string.label_start_weight_updated_info_toast,
            false
        )
        sendEvent(CloseStartWeightChangesReview(weight))
    }
}
