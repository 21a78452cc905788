/*
 * Builds a new RecipesSearchViewModel on each call from the scope's RecipesSearchRepository and
 * Tracking. params is not read.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.features.search.recipes.RecipesSearchRepository
import se.ixdazo.viktklubb.features.search.recipes.RecipesSearchViewModel

internal object RecipesSearchViewModelFactory : (Scope, DefinitionParameters) -> RecipesSearchViewModel {
    /**
     * The repository is resolved before Tracking, so a missing repository definition is reported
     * first.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): RecipesSearchViewModel =
        RecipesSearchViewModel(
            repository = scope.get<RecipesSearchRepository>(),
            tracking = scope.get<Tracking>()
        )
}
