/*
 * Koin definition that builds a RecipesSearchRepository from the scope's Repositories instance.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.search.recipes.RecipesSearchRepository

internal object RecipesSearchRepositoryFactory : Function2<Scope, DefinitionParameters, RecipesSearchRepository> {
    /**
     * Repositories is looked up by KClass on each call; parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RecipesSearchRepository =
            RecipesSearchRepository(scope.get(Repositories::class))
}
