/*
 * Produces an IngredientsManagerViewModel as a Koin definition, handing it the
 * IngredientsRepository found in the requesting scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.create.recipe.ingredients.IngredientsManagerViewModel
import se.ixdazo.viktklubb.features.create.recipe.ingredients.IngredientsRepository

internal object IngredientsManagerViewModelFactory : Function2<Scope, ParametersHolder, IngredientsManagerViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IngredientsManagerViewModel {
        // Only the scope is consulted, so values passed at injection time do not reach the view
        // model.
        return IngredientsManagerViewModel(scope.get(IngredientsRepository::class))
    }
}
