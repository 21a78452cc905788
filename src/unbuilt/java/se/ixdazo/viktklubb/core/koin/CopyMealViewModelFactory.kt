package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.features.logging.copy.CopyMealViewModel

/**
 * DefaultRepository and Tracking are resolved by exact type, so both must be declared or bound
 * under those types.
 */
internal object CopyMealViewModelFactory : Function2<Scope, DefinitionParameters, CopyMealViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CopyMealViewModel =
            CopyMealViewModel(
                    scope.get<DefaultRepository>(),
                    scope.get<Tracking>()
            )
}
