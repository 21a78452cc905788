/*
 * Koin definition that builds a RecipeRepository around the scope's Repositories instance;
 * parameters passed at injection are ignored.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.recipe.RecipeRepository

internal object RecipeRepositoryFactory : Function2<Scope, DefinitionParameters, RecipeRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RecipeRepository =
            RecipeRepository(scope.get(Repositories::class))
}
