package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.features.navigation.NavigationViewModel

internal object NavigationViewModelDefinition : (Scope, DefinitionParameters) -> NavigationViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): NavigationViewModel {
        // Same dependency pair and order as the FiltersPicker and CommonlyLogged definitions:
        // DefaultRepository, then Tracking.
        return NavigationViewModel(
            viewModel.get<DefaultRepository>(),
            viewModel.get<Tracking>()
        )
    }
}
