/*
 * Builds a RecipeViewModel from six dependencies, all resolved from the Koin scope each time
 * invoke runs.
 */
package se.ixdazo.viktklubb.core.koin.modules

import se.ixdazo.viktklubb.features.recipe.RecipeViewModel

internal object RecipeViewModelDefinition :
        Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, RecipeViewModel> {
    /**
     * The type of each scope.get() follows the matching constructor parameter.
     */
    override fun invoke(scope: org.koin.core.scope.Scope,
                        parameters: org.koin.core.parameter.ParametersHolder): RecipeViewModel =
            RecipeViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
                    scope.get())
}
