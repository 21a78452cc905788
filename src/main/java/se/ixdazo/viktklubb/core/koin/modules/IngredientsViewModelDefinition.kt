/*
 * Builds an IngredientsViewModel by resolving all four constructor arguments from the Koin scope,
 * one new instance per call.
 */
package se.ixdazo.viktklubb.core.koin.modules

import se.ixdazo.viktklubb.features.create.recipe.ingredients.IngredientsViewModel

internal object IngredientsViewModelDefinition :
        Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, IngredientsViewModel> {
    /**
     * Runtime parameters are ignored, and every argument comes from scope.get().
     */
    override fun invoke(scope: org.koin.core.scope.Scope,
                        parameters: org.koin.core.parameter.ParametersHolder): IngredientsViewModel =
            IngredientsViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
