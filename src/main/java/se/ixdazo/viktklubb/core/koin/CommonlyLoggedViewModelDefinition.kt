package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedViewModel

internal object CommonlyLoggedViewModelDefinition : (Scope, DefinitionParameters) -> CommonlyLoggedViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CommonlyLoggedViewModel {
        // Takes no dependencies, unlike the activity and food variants in the same package.
        return CommonlyLoggedViewModel()
    }
}
