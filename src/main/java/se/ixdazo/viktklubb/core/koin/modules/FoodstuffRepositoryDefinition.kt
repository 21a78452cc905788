/*
 * Koin definition that creates a FoodstuffRepository from the resources provider, units provider
 * and utilities repository, each fetched from the scope by type.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.logging.foodstuff.FoodstuffRepository

internal object FoodstuffRepositoryDefinition : Function2<Scope, ParametersHolder, FoodstuffRepository> {
    /**
     * Lookups happen when this definition runs, not when the module loads, so a missing
     * registration surfaces only on first injection.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FoodstuffRepository =
        FoodstuffRepository(
            scope.get<ContextResourcesProvider>(),
            scope.get<UnitsProvider>(),
            scope.get<UtilsRepository>()
        )
}
