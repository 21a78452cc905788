package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.features.logging.foodstuff.FoodstuffRepository
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffViewModel

/**
 * Argument order follows the constructor: repository first, tracking second; injection parameters
 * are unused.
 */
internal val LogFoodstuffViewModelDefinition: Scope.(DefinitionParameters) -> LogFoodstuffViewModel = {
    LogFoodstuffViewModel(get<FoodstuffRepository>(), get<Tracking>())
}
