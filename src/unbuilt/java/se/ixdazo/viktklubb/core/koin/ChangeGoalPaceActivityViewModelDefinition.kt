package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.goal.pace.ChangeGoalPaceActivityViewModel
import se.ixdazo.viktklubb.features.goal.pace.GoalPaceRepository

internal object ChangeGoalPaceActivityViewModelDefinition :
    Function2<Scope, DefinitionParameters, ChangeGoalPaceActivityViewModel> {

    /**
     * The repository is passed by position, following the constructor.
     */
    override fun invoke(koinScope: Scope, parameters: DefinitionParameters): ChangeGoalPaceActivityViewModel {
        return ChangeGoalPaceActivityViewModel(
            koinScope.get<GoalPaceRepository>(),
        )
    }
}
