package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.features.recipes.user.RecipesUserRecipesViewModel
import se.ixdazo.viktklubb.features.recipes.user.UserRecipesRepository

internal object RecipesUserRecipesViewModelDefinition : (Scope, DefinitionParameters) -> RecipesUserRecipesViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): RecipesUserRecipesViewModel {
        // Repository first, Tracking second, matching the constructor; both come from the scope
        // passed to invoke.
        return RecipesUserRecipesViewModel(
            viewModel.get<UserRecipesRepository>(),
            viewModel.get<Tracking>()
        )
    }
}
