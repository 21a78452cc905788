/*
 * Creates a FoodSearchViewModel for Koin and hands it the ExperimentsRepository resolved from the
 * calling scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.experiments.ExperimentsRepository
import se.ixdazo.viktklubb.features.search.food.FoodSearchViewModel

internal object FoodSearchViewModelDefinition : Function2<Scope, ParametersHolder, FoodSearchViewModel> {
    /**
     * The lookup passes no qualifier and no parameters, so it matches by type alone.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        FoodSearchViewModel(scope.get<ExperimentsRepository>(null, null))
}
