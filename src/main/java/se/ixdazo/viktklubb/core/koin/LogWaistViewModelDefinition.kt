/*
 * Builds a LogWaistViewModel from the scope's DefaultRepository and Tracking definitions,
 * resolving them each time Koin invokes it.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.features.logging.waist.LogWaistViewModel

internal object LogWaistViewModelDefinition : Function2<Scope, DefinitionParameters, LogWaistViewModel> {
    /**
     * The two lookups are passed by position, with the repository first, in the constructor's
     * order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = LogWaistViewModel(scope.get(DefaultRepository::class, null, null), scope.get(Tracking::class, null, null))
}
