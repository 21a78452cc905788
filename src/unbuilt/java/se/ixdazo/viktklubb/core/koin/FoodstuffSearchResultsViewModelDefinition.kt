package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.leatestsearches.LatestSearchesRepository
import se.ixdazo.viktklubb.features.search.food.FoodSearchRepository
import se.ixdazo.viktklubb.features.search.food.FoodstuffSearchResultsViewModel

internal object FoodstuffSearchResultsViewModelDefinition :
    Function2<Scope, DefinitionParameters, FoodstuffSearchResultsViewModel> {

    /**
     * The dependencies are fetched before construction. A missing definition therefore
     * fails in get rather than inside the FoodstuffSearchResultsViewModel constructor.
     */
    override fun invoke(koinScope: Scope, parameters: DefinitionParameters): FoodstuffSearchResultsViewModel {
        val foodSearchRepository: FoodSearchRepository = koinScope.get<FoodSearchRepository>()
        val searchRepo: SearchRepository = koinScope.get<SearchRepository>()
        val utils: UtilsRepository = koinScope.get<UtilsRepository>()
        val latestSearchesRepository: LatestSearchesRepository = koinScope.get<LatestSearchesRepository>()
        val unitsProvider: UnitsProvider = koinScope.get<UnitsProvider>()
        return FoodstuffSearchResultsViewModel(
            foodSearchRepository,
            searchRepo,
            utils,
            latestSearchesRepository,
            unitsProvider
        )
    }
}
