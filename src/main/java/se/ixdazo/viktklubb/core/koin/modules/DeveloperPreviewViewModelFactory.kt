/*
 * Creates a DeveloperPreviewViewModel when Koin resolves it, pulling its repository from that same
 * scope, so the repository must be resolvable from there.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.developerpreview.DeveloperPreviewRepository
import se.ixdazo.viktklubb.features.developerpreview.DeveloperPreviewViewModel

internal object DeveloperPreviewViewModelFactory : Function2<Scope, ParametersHolder, DeveloperPreviewViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeveloperPreviewViewModel {
        // The lookup runs first, and a missing definition stops creation before the view model
        // exists.
        return DeveloperPreviewViewModel(scope.get(DeveloperPreviewRepository::class))
    }
}
