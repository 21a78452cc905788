/*
 * Creates a FoodSearchRepository for Koin, taking only the ContextResourcesProvider resolved from
 * the scope; a missing definition makes scope.get throw at invoke time.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.search.food.FoodSearchRepository

internal object RepositoryModuleGet129 : Function2<Scope, ParametersHolder, FoodSearchRepository> {
    override fun invoke(scope: Scope, par: ParametersHolder) = FoodSearchRepository(
        scope.get<ContextResourcesProvider>()
    )
}
