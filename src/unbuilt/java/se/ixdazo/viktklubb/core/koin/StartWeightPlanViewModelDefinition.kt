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
    override fun invoke(viewModel: Scope, it: DefinitionParameters): StartWeightPlanViewModel {
        // Arguments are evaluated left to right, so a missing logout helper throws after the
        // repository has already resolved.
        return StartWeightPlanViewModel(
            viewModel.get<StartWeightPlanRepository>(),
            viewModel.get<Session.LogoutHelper>(),
            viewModel.get<UnitFormatter>()
        )
    }
}
