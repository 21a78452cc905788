/*
 * Creates a FoodViewModel by resolving its four constructor dependencies from the Koin scope, each
 * by its inferred type. It exposes this as a definition function that Koin can invoke.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.food.FoodViewModel

fun Scope.newFoodViewModel() = FoodViewModel(get(), get(), get(), get())

internal object FoodViewModelFactory : Function2<Scope, ParametersHolder, FoodViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FoodViewModel {
        return scope.newFoodViewModel()
    }
}
