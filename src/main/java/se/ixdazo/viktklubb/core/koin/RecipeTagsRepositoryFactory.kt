/*
 * Koin definition for RecipeTagsRepository, which is built with no arguments, so neither the scope
 * nor the parameters are read.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.create.recipe.tags.RecipeTagsRepository

internal object RecipeTagsRepositoryFactory : Function2<Scope, DefinitionParameters, RecipeTagsRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RecipeTagsRepository =
            RecipeTagsRepository()
}
