/*
 * Loads the user's current weight-plan pace off the main thread and emits it as a
 * RequestChangeGoalPace event for the activity to open the pace screen.
 */
package se.ixdazo.viktklubb.features.startweightplan

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.RequestChangeGoalPace
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel

class RestartPlanWarningViewModel(
    private val userData: UserRepository,
) : ComposeViewModel() {
    fun onChangePaceClicked() {
        viewModelScope.launch(
            Dispatchers.Main +
                defaultApiExceptionHandler {
                    showContent()
                },
        ) {
            val pacePerWeek =
                withContext(Dispatchers.IO) {
                    userData.getUserProfile().weightPlan.paceKgPerWeek
                }
            sendEvent(RequestChangeGoalPace(pacePerWeek))
        }
    }
}
