package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.startweightplan.acceptabledelta.AcceptableWeightDeltaViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

internal object AcceptableWeightDeltaViewModelDefinition : Function2<Scope, DefinitionParameters, AcceptableWeightDeltaViewModel> {

    /**
     * Resolves UnitFormatter. Every call returns a new AcceptableWeightDeltaViewModel.
     */
    override fun invoke(koinScope: Scope, parameters: DefinitionParameters): AcceptableWeightDeltaViewModel {
        return AcceptableWeightDeltaViewModel(
            koinScope.get<UnitFormatter>(),
        )
    }
}
