/*
 * Creates a LogFoodstuffViewModel for Koin from six dependencies resolved in the scope: the
 * foodstuff, food, diary, graph and utility repositories plus the GratificationResolver.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.GraphRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.logging.foodstuff.FoodstuffRepository
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffViewModel

/**
 * The object itself is the definition function, so it can be passed wherever Koin expects a
 * (Scope, ParametersHolder) lambda.
 */
internal object LogFoodstuffViewModelFactory : (Scope, ParametersHolder) -> LogFoodstuffViewModel {
    /**
     * The parameters argument is never read, and the return type is inferred from the expression
     * body.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LogFoodstuffViewModel(scope.get<FoodstuffRepository>(), scope.get<FoodRepository>(), scope.get<DiaryRepository>(), scope.get<GraphRepository>(), scope.get<UtilsRepository>(), scope.get<GratificationResolver>())
}
