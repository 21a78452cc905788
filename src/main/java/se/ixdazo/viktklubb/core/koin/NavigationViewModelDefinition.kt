/*
 * Gives Koin a factory for NavigationViewModel, matching the (Scope, DefinitionParameters)
 * definition shape.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.navigation.NavigationViewModel

internal object NavigationViewModelDefinition : (Scope, DefinitionParameters) -> NavigationViewModel {
    /**
     * Every call returns a new, separate instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NavigationViewModel {
        // Takes no dependencies.
        return NavigationViewModel()
    }
}
