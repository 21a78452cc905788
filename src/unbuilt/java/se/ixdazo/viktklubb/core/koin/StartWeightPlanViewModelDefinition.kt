package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.network.RxSessionProvider
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanRepository
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel

/**
 * The only definition here that also needs RxSessionProvider.
 */
internal object StartWeightPlanViewModelDefinition : (Scope, DefinitionParameters) -> StartWeightPlanViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): StartWeightPlanViewModel {
        // Arguments are evaluated left to right, so a missing RxSessionProvider throws after the
        // repository has already resolved.
        return StartWeightPlanViewModel(
            viewModel.get<StartWeightPlanRepository>(),
            viewModel.get<RxSessionProvider>(),
            viewModel.get<Tracking>()
        )
    }
}
