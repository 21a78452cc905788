/*
 * Creates a LogRecipeViewModel whose seven constructor arguments are all looked up in the Koin
 * scope at invoke time.
 */
package se.ixdazo.viktklubb.core.koin.modules

import se.ixdazo.viktklubb.features.logging.recipe.LogRecipeViewModel

internal object LogRecipeViewModelDefinition :
        Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, LogRecipeViewModel> {
    /**
     * Each scope.get() is typed by the constructor parameter it fills, so reordering those
     * parameters needs no change here.
     */
    override fun invoke(scope: org.koin.core.scope.Scope,
                        parameters: org.koin.core.parameter.ParametersHolder): LogRecipeViewModel =
            LogRecipeViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
                    scope.get(), scope.get())
}
