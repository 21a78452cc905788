package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.experiments.ExperimentsRepository
import se.ixdazo.viktklubb.features.search.food.FoodSearchViewModel

internal object FoodSearchViewModelDefinition : Function2<Scope, DefinitionParameters, FoodSearchViewModel> {

    /**
     * FoodSearchViewModel needs only ExperimentsRepository from the scope. Each call constructs a
     * new instance.
     */
    override fun invoke(koinScope: Scope, parameters: DefinitionParameters): FoodSearchViewModel {
        val experiments: ExperimentsRepository = koinScope.get<ExperimentsRepository>()
        return FoodSearchViewModel(experiments)
    }
}
