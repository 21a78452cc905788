package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorRepository
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

/**
 * Each call resolves the repositories and the unit formatter from the scope and builds a new view
 * model. params is ignored.
 */
internal object RecipeCreatorViewModelFactory : (Scope, DefinitionParameters) -> RecipeCreatorViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): RecipeCreatorViewModel =
        RecipeCreatorViewModel(
            foodRepo = scope.get<FoodRepository>(),
            diary = scope.get<DiaryRepository>(),
            recipeTags = scope.get<RecipeCreatorRepository>(),
            unitFormatter = scope.get<UnitFormatter>(),
            gratificationResolver = scope.get<GratificationResolver>()
        )
}
