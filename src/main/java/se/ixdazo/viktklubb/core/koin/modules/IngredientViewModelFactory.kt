/*
 * Builds an IngredientViewModel for Koin by resolving four dependencies from the scope:
 * FoodRepository, FoodstuffRepository, UnitFormatter and GraphRepository.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.GraphRepository
import se.ixdazo.viktklubb.features.logging.foodstuff.FoodstuffRepository
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

internal object IngredientViewModelFactory : (Scope, ParametersHolder) -> IngredientViewModel {
    override fun invoke(scope: Scope, p2: ParametersHolder): IngredientViewModel {
        // Arguments are positional, so the get calls must stay in the constructor's parameter
        // order; swapping two of these distinct types would fail to compile.
        return IngredientViewModel(scope.get<FoodRepository>(), scope.get<FoodstuffRepository>(), scope.get<UnitFormatter>(), scope.get<GraphRepository>())
    }
}
