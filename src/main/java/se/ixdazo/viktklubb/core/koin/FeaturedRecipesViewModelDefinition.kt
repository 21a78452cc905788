/*
 * Builds a FeaturedRecipesViewModel for Koin by resolving the featured recipes repository and the
 * tracking object from the scope on each call.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.features.recipes.featured.FeaturedRecipesRepository
import se.ixdazo.viktklubb.features.recipes.featured.FeaturedRecipesViewModel

internal object FeaturedRecipesViewModelDefinition : Function2<Scope, DefinitionParameters, FeaturedRecipesViewModel> {
    /**
     * Passing a null qualifier and null parameters picks the unqualified definition of each type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = FeaturedRecipesViewModel(scope.get(FeaturedRecipesRepository::class, null, null), scope.get(Tracking::class, null, null))
}
