/*
 * Creates a new FeaturedRecipesViewModel on each call by resolving both constructor dependencies
 * from the Koin scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import se.ixdazo.viktklubb.features.recipes.featured.FeaturedRecipesViewModel

internal object FeaturedRecipesViewModelDefinition :
        Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, FeaturedRecipesViewModel> {
    /**
     * Each scope.get() infers its type from its argument position, and parameters go unused.
     */
    override fun invoke(scope: org.koin.core.scope.Scope,
                        parameters: org.koin.core.parameter.ParametersHolder): FeaturedRecipesViewModel =
            FeaturedRecipesViewModel(scope.get(), scope.get())
}
