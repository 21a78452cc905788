/*
 * Creates an IngredientSearchViewModel from DefaultRepository and Tracking taken from the Koin
 * scope, so both need definitions that can be reached from the scope where this one is registered.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.features.create.recipe.ingredients.search.IngredientSearchViewModel

internal object IngredientSearchViewModelDefinition : Function2<Scope, DefinitionParameters, IngredientSearchViewModel> {
    /**
     * The parameters argument is not read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = IngredientSearchViewModel(scope.get(DefaultRepository::class, null, null), scope.get(Tracking::class, null, null))
}
