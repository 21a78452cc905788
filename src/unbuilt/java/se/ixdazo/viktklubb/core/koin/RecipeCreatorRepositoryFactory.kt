package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorRepository

/**
 * Builds RecipeCreatorRepository, which takes no dependencies; any parameters passed at injection
 * are unused.
 */
internal object RecipeCreatorRepositoryFactory : Function2<Scope, DefinitionParameters, RecipeCreatorRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RecipeCreatorRepository =
            RecipeCreatorRepository()
}
