package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.LegacyDefaultRepository
import se.ixdazo.viktklubb.features.startweightplan.weight.WeightViewModel

internal object WeightViewModelDefinition : Function2<Scope, DefinitionParameters, WeightViewModel> {

    /**
     * Like AcceptableWeightDeltaViewModelDefinition, this resolves LegacyDefaultRepository. Each
     * invocation yields a fresh WeightViewModel.
     */
    override fun invoke(koinScope: Scope, parameters: DefinitionParameters): WeightViewModel {
        return WeightViewModel(
            koinScope.get<LegacyDefaultRepository>(),
        )
    }
}
