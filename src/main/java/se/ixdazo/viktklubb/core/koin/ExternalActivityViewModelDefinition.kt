/*
 * Provides the Koin definition for ExternalActivityViewModel, built from one DefaultRepository
 * looked up in the scope.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.features.googlefit.ExternalActivityViewModel

internal object ExternalActivityViewModelDefinition :
    Function2<Scope, DefinitionParameters, ExternalActivityViewModel> {
    override fun invoke(koinScope: Scope, parameters: DefinitionParameters): ExternalActivityViewModel {
        // Resolved into a local first, so a missing definition surfaces here before construction
        // begins.
        val repository: DefaultRepository = koinScope.get<DefaultRepository>()
        return ExternalActivityViewModel(repository)
    }
}
