package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.features.search.food.FoodSearchViewModel

internal object FoodSearchViewModelDefinition : Function2<Scope, DefinitionParameters, FoodSearchViewModel> {

    /**
     * FoodSearchViewModel needs only Tracking from the scope. Each call constructs a new instance.
     */
    override fun invoke(koinScope: Scope, parameters: DefinitionParameters): FoodSearchViewModel {
        val tracking: Tracking = koinScope.get<Tracking>()
        return FoodSearchViewModel(tracking)
    }
}
