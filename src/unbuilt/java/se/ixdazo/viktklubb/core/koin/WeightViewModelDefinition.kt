package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.startweightplan.weight.WeightViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

internal object WeightViewModelDefinition : Function2<Scope, DefinitionParameters, WeightViewModel> {

    /**
     * Like AcceptableWeightDeltaViewModelDefinition, this resolves UnitFormatter. Each
     * invocation yields a fresh WeightViewModel.
     */
    override fun invoke(koinScope: Scope, parameters: DefinitionParameters): WeightViewModel {
        return WeightViewModel(
            koinScope.get<UnitFormatter>()
        )
    }
}
