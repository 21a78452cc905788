/*
 * Provides the Koin definition for FirstGoalOverviewViewModel, built from a
 * StartWeightPlanRepository and a UnitFormatter resolved in the scope.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanRepository
import se.ixdazo.viktklubb.features.startweightplan.firstgoal.FirstGoalOverviewViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

internal object FirstGoalOverviewViewModelDefinition : Function2<Scope, DefinitionParameters, FirstGoalOverviewViewModel> {

    override fun invoke(koinScope: Scope, parameters: DefinitionParameters): FirstGoalOverviewViewModel {
        // The repository is resolved first, so when both lookups would fail its failure is the one
        // reported.
        val repository = koinScope.get<StartWeightPlanRepository>()
        val unitFormatter = koinScope.get<UnitFormatter>()
        return FirstGoalOverviewViewModel(repository, unitFormatter)
    }
}
