/*
 * Wires a FoodstuffCreatorViewModel for Koin from three scoped dependencies: food and foodstuff
 * repositories and a units provider.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorViewModel
import se.ixdazo.viktklubb.features.logging.foodstuff.FoodstuffRepository

internal object FoodstuffCreatorViewModelFactory : Function2<Scope, ParametersHolder, FoodstuffCreatorViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FoodstuffCreatorViewModel {
        // Arguments are positional, so their order must follow the constructor: FoodRepository,
        // then FoodstuffRepository, then UnitsProvider.
        return FoodstuffCreatorViewModel(
            scope.get(FoodRepository::class),
            scope.get(FoodstuffRepository::class),
            scope.get(UnitsProvider::class)
        )
    }
}
