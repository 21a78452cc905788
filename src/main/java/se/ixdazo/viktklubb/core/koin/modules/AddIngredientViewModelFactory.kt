/*
 * Builds an AddIngredientViewModel for Koin, taking its one dependency, a SearchRepository, from
 * the scope that resolves it.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.features.create.recipe.ingredients.search.AddIngredientViewModel

internal object AddIngredientViewModelFactory : Function2<Scope, ParametersHolder, AddIngredientViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddIngredientViewModel {
        // Resolution fails if no SearchRepository is declared for the scope.
        return AddIngredientViewModel(scope.get(SearchRepository::class))
    }
}
