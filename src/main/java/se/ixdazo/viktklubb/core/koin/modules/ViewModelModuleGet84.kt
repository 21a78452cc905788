/*
 * Constructs a RecipesSearchViewModel from four scope-resolved dependencies:
 * RecipesSearchRepository, SearchRepository, LatestSearchesRepository and UnitFormatter. Koin
 * calls invoke each time this view model is requested, and each call yields a new instance.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.features.leatestsearches.LatestSearchesRepository
import se.ixdazo.viktklubb.features.search.recipes.search.RecipesSearchRepository
import se.ixdazo.viktklubb.features.search.recipes.search.RecipesSearchViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

// Factory for a `viewModel { ... }` definition in the Koin view model module.
internal object ViewModelModuleGet84 : Function2<Scope, ParametersHolder, RecipesSearchViewModel> {
    /**
     * The two search repositories are resolved separately by their own types, so each comes from
     * its own binding. The lines must follow the constructor's parameter order, and a missing
     * binding makes scope.get throw before construction.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecipesSearchViewModel = RecipesSearchViewModel(
        scope.get<RecipesSearchRepository>(),
        scope.get<SearchRepository>(),
        scope.get<LatestSearchesRepository>(),
        scope.get<UnitFormatter>(),
    )
}
