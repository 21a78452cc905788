/*
 * Builds a new BarcodeConnectionSearchViewModel on each call, taking Tracking and
 * DefaultRepository from the given Koin scope. params is never read.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.features.search.barcodeconnection.BarcodeConnectionSearchViewModel

internal object BarcodeConnectionSearchViewModelFactory : (Scope, DefinitionParameters) -> BarcodeConnectionSearchViewModel {
    /**
     * Tracking is resolved before DefaultRepository, so a missing Tracking definition throws
     * first.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): BarcodeConnectionSearchViewModel =
        BarcodeConnectionSearchViewModel(
            tracking = scope.get<Tracking>(),
            repository = scope.get<DefaultRepository>()
        )
}
