/*
 * Koin definition that creates a RecipesSearchRepository from the resources provider and the unit
 * formatter found in the scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.search.recipes.search.RecipesSearchRepository
import se.ixdazo.viktklubb.utils.UnitFormatter

internal object RecipesSearchRepositoryDefinition : Function2<Scope, ParametersHolder, RecipesSearchRepository> {
    /**
     * Unlike SearchRepository, no API service is requested here; only these two lookups feed the
     * constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecipesSearchRepository =
        RecipesSearchRepository(scope.get<ContextResourcesProvider>(), scope.get<UnitFormatter>())
}
