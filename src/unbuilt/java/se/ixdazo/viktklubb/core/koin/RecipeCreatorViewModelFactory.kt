package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorRepository
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorViewModel

/**
 * Each call resolves RecipeCreatorRepository and Tracking from the scope and builds a new view
 * model. params is ignored.
 */
internal object RecipeCreatorViewModelFactory : (Scope, DefinitionParameters) -> RecipeCreatorViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): RecipeCreatorViewModel =
        RecipeCreatorViewModel(
            recipeCreatorRepository = scope.get<RecipeCreatorRepository>(),
            tracking = scope.get<Tracking>()
        )
}
