package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.features.logging.weight.LogWeightViewModel

/**
 * Creates a LogWeightViewModel from the default repository and tracking.
 */
internal object LogWeightViewModelDefinition : Function2<Scope, DefinitionParameters, LogWeightViewModel> {
    /**
     * Koin throws if either type has no unqualified definition in the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = LogWeightViewModel(scope.get(DefaultRepository::class, null, null), scope.get(Tracking::class, null, null))
}
