package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.kcalrestricted.KcalRestrictedDaysViewModel

internal object KcalRestrictedDaysViewModelDefinition : Function2<Scope, DefinitionParameters, KcalRestrictedDaysViewModel> {

    /**
     * Each call returns a new KcalRestrictedDaysViewModel; it takes no dependencies.
     */
    override fun invoke(koinScope: Scope, parameters: DefinitionParameters): KcalRestrictedDaysViewModel {
        return KcalRestrictedDaysViewModel()
    }
}
