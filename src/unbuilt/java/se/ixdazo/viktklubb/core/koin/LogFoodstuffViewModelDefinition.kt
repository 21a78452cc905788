package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.GraphRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.logging.foodstuff.FoodstuffRepository
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffViewModel

/**
 * Argument order follows the constructor; injection parameters are unused.
 */
internal val LogFoodstuffViewModelDefinition: Scope.(DefinitionParameters) -> LogFoodstuffViewModel = {
    LogFoodstuffViewModel(
        get<FoodstuffRepository>(),
        get<FoodRepository>(),
        get<DiaryRepository>(),
        get<GraphRepository>(),
        get<UtilsRepository>(),
        get<GratificationResolver>()
    )
}
