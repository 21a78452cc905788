/*
 * Provides the Koin definition for GoalPaceViewModel, built from a GoalPaceRepository and a
 * UnitFormatter resolved in the scope passed to invoke.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.goal.pace.GoalPaceRepository
import se.ixdazo.viktklubb.features.goal.pace.GoalPaceViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

internal object GoalPaceViewModelDefinition : Function2<Scope, DefinitionParameters, GoalPaceViewModel> {

    override fun invoke(koinScope: Scope, parameters: DefinitionParameters): GoalPaceViewModel {
        val goalPaceRepository: GoalPaceRepository = koinScope.get<GoalPaceRepository>()
        val unitFormatter: UnitFormatter = koinScope.get<UnitFormatter>()
        // KeepWeightPaceViewModelDefinition resolves the same two types and passes them in the
        // same order.
        return GoalPaceViewModel(goalPaceRepository, unitFormatter)
    }
}
