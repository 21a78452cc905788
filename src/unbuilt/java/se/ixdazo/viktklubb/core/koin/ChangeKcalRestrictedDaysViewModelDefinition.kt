package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.kcalrestricted.ChangeKcalRestrictedDaysViewModel
import se.ixdazo.viktklubb.features.kcalrestricted.KcalRestrictedDaysRepository

internal object ChangeKcalRestrictedDaysViewModelDefinition :
    Function2<Scope, DefinitionParameters, ChangeKcalRestrictedDaysViewModel> {

    /**
     * Uses the same repository type as KcalRestrictedDaysViewModelDefinition.
     */
    override fun invoke(koinScope: Scope, parameters: DefinitionParameters): ChangeKcalRestrictedDaysViewModel {
        return ChangeKcalRestrictedDaysViewModel(
            koinScope.get<KcalRestrictedDaysRepository>(),
        )
    }
}
