package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.network.Session
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanRepository
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

/**
 * Also needs the session's logout helper.
 */
internal object StartWeightPlanViewModelDefinition : (Scope, DefinitionParameters) -> StartWeightPlanViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StartWeightPlanViewModel {
        // Arguments are evaluated left to right, so a missing logout helper throws after the
        // repository has already resolved.
        return StartWeightPlanViewModel(
            scope.get<StartWeightPlanRepository>(),
            scope.get<Session.LogoutHelper>(),
            scope.get<UnitFormatter>()
        )
    }
}
