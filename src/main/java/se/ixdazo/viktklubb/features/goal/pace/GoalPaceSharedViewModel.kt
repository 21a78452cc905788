/*
 * Defines what a goal-pace screen needs from its view model: the available pace levels plus the
 * initial and currently selected level as LiveData. It also covers screen tracking and resume or
 * selection callbacks, plus events passed in and observed through a StateFlow.
 */
package se.ixdazo.viktklubb.features.goal.pace

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.StateFlow
import se.ixdazo.viktklubb.core.compose.StateFlowEvent
import se.ixdazo.viktklubb.model.PaceLevel
import se.ixdazo.viktklubb.model.PaceLevels

interface GoalPaceSharedViewModel {
    val paceLevelsData: MutableLiveData<PaceLevels>
    val initialPaceData: MutableLiveData<PaceLevel>
    val paceLevelData: MutableLiveData<PaceLevel>

    fun trackGoalPaceScreen()
    fun onGoalPaceFragmentResumed()
    fun onGoalPaceSelected()
    fun passEvent(event: StateFlowEvent<Any>)
    val paceActionButtonTitle: String
    val eventsFlow: StateFlow<StateFlowEvent<*>>
}
