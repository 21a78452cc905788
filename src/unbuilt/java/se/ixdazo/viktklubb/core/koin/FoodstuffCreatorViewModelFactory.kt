package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorViewModel
import se.ixdazo.viktklubb.features.logging.foodstuff.FoodstuffRepository

/**
 * FoodstuffRepository comes from the logging feature package, so this creator relies on a binding
 * from outside the create feature.
 */
internal object FoodstuffCreatorViewModelFactory : (Scope, DefinitionParameters) -> FoodstuffCreatorViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): FoodstuffCreatorViewModel =
        FoodstuffCreatorViewModel(
            foodRepository = scope.get<FoodRepository>(),
            foodstuffRepository = scope.get<FoodstuffRepository>(),
            unitsProvider = scope.get<UnitsProvider>()
        )
}
