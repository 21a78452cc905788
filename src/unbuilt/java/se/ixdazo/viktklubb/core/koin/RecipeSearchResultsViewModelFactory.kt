package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.leatestsearches.LatestSearchesRepository
import se.ixdazo.viktklubb.features.search.food.FoodSearchRepository
import se.ixdazo.viktklubb.features.search.food.RecipeSearchResultsViewModel

/**
 * Has the shape of a Koin definition. params is never read, so parameters passed at injection time
 * have no effect here.
 */
internal object RecipeSearchResultsViewModelFactory : (Scope, DefinitionParameters) -> RecipeSearchResultsViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): RecipeSearchResultsViewModel =
        RecipeSearchResultsViewModel(
            repository = scope.get<FoodSearchRepository>(),
            searchRepo = scope.get<SearchRepository>(),
            utils = scope.get<UtilsRepository>(),
            latestSearchesRepository = scope.get<LatestSearchesRepository>()
        )
}
