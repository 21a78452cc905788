/*
 * Provides the Koin definition for DeepLinkInterceptorViewModel, built from three dependencies
 * resolved in the scope passed to invoke.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.repository.DeepLinksRepository
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.features.deeplink.DeepLinkInterceptorViewModel

internal object DeepLinkInterceptorViewModelDefinition :
    Function2<Scope, DefinitionParameters, DeepLinkInterceptorViewModel> {

    override fun invoke(koinScope: Scope, parameters: DefinitionParameters): DeepLinkInterceptorViewModel {
        // Kotlin evaluates these arguments left to right, so a failed lookup stops the later ones
        // from being resolved.
        return DeepLinkInterceptorViewModel(
            koinScope.get<DefaultRepository>(),
            koinScope.get<DeepLinksRepository>(),
            koinScope.get<Tracking>(),
        )
    }
}
