package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.features.search.food.FoodSearchRepository
import se.ixdazo.viktklubb.features.search.food.FoodstuffSearchResultsViewModel

internal object FoodstuffSearchResultsViewModelDefinition :
    Function2<Scope, DefinitionParameters, FoodstuffSearchResultsViewModel> {

    /**
     * The repository and Tracking are fetched before construction. A missing definition therefore
     * fails in get rather than inside the FoodstuffSearchResultsViewModel constructor.
     */
    override fun invoke(koinScope: Scope, parameters: DefinitionParameters): FoodstuffSearchResultsViewModel {
        val foodSearchRepository: FoodSearchRepository = koinScope.get<FoodSearchRepository>()
        val tracking: Tracking = koinScope.get<Tracking>()
        return FoodstuffSearchResultsViewModel(foodSearchRepository, tracking)
    }
}
