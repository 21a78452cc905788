package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientViewModel

/**
 * Untyped get calls take their types from the constructor parameters.
 */
internal val IngredientViewModelDefinition: Scope.(DefinitionParameters) -> IngredientViewModel = {
    IngredientViewModel(get(), get(), get(), get())
}
