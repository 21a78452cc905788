package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.features.goal.pace.ChangeGoalPaceActivityViewModel
import se.ixdazo.viktklubb.features.goal.pace.GoalPaceRepository

internal object ChangeGoalPaceActivityViewModelDefinition :
    Function2<Scope, DefinitionParameters, ChangeGoalPaceActivityViewModel> {

    /**
     * Arguments resolve left to right, the repository before Tracking. They are passed by
     * position, so their order must match the constructor's.
     */
    override fun invoke(koinScope: Scope, parameters: DefinitionParameters): ChangeGoalPaceActivityViewModel {
        return ChangeGoalPaceActivityViewModel(
            koinScope.get<GoalPaceRepository>(),
            koinScope.get<Tracking>(),
        )
    }
}
