/*
 * Creates a RecipeInstructionsViewModel for Koin, resolving its one constructor dependency from
 * the scope at invoke time.
 */
package se.ixdazo.viktklubb.core.koin.modules

import se.ixdazo.viktklubb.features.create.recipe.instructions.RecipeInstructionsViewModel

internal object RecipeInstructionsViewModelDefinition :
        Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, RecipeInstructionsViewModel> {
    /**
     * parameters is unused, so runtime arguments cannot reach the view model.
     */
    override fun invoke(scope: org.koin.core.scope.Scope,
                        parameters: org.koin.core.parameter.ParametersHolder): RecipeInstructionsViewModel =
            RecipeInstructionsViewModel(scope.get())
}
