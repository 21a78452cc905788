/*
 * Supplies the Koin definition for RecipeCreatorViewModel, taking its food, diary and
 * recipe-creator repositories, a UnitFormatter and a GratificationResolver from the scope passed
 * in.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorRepository
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

internal object RecipeCreatorViewModelDefinition : Function2<Scope, ParametersHolder, RecipeCreatorViewModel> {
    /**
     * The arguments are resolved left to right in constructor order. Any type without a registered
     * definition makes Koin's get throw, so no partially built ViewModel is returned.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        RecipeCreatorViewModel(scope.get<FoodRepository>(null, null), scope.get<DiaryRepository>(null, null), scope.get<RecipeCreatorRepository>(null, null), scope.get<UnitFormatter>(null, null), scope.get<GratificationResolver>(null, null))
}
