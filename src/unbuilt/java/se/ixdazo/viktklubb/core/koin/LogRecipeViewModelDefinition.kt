package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.GraphRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.create.recipe.ingredients.IngredientsRepository
import se.ixdazo.viktklubb.features.logging.recipe.LogRecipeViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

/**
 * Resolves every constructor argument from the receiving scope; parameters passed at injection are
 * ignored.
 */
internal val LogRecipeViewModelDefinition: Scope.(DefinitionParameters) -> LogRecipeViewModel = {
    LogRecipeViewModel(
        get<FoodRepository>(),
        get<DiaryRepository>(),
        get<IngredientsRepository>(),
        get<GraphRepository>(),
        get<UtilsRepository>(),
        get<UnitFormatter>(),
        get<GratificationResolver>()
    )
}
