/*
 * Provides the Koin definition for KeepWeightPaceViewModel, built from a GoalPaceRepository and a
 * UnitFormatter taken from the scope passed to invoke.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.goal.pace.GoalPaceRepository
import se.ixdazo.viktklubb.features.startweightplan.keepweightpace.KeepWeightPaceViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

internal object KeepWeightPaceViewModelDefinition : Function2<Scope, DefinitionParameters, KeepWeightPaceViewModel> {

    override fun invoke(koinScope: Scope, parameters: DefinitionParameters): KeepWeightPaceViewModel {
        val goalPaceRepository: GoalPaceRepository = koinScope.get<GoalPaceRepository>()
        val unitFormatter: UnitFormatter = koinScope.get<UnitFormatter>()
        // parameters is not read, so injection-time values cannot select a different repository or
        // formatter.
        return KeepWeightPaceViewModel(goalPaceRepository, unitFormatter)
    }
}
