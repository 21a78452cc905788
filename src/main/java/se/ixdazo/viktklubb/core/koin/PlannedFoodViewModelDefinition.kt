/*
 * Builds a PlannedFoodViewModel for Koin by resolving its four collaborators from the given scope
 * each time it is invoked. The definition parameters are accepted but not used.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.repository.FastLogFoodRepository
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.search.plannedfood.PlannedFoodRepository
import se.ixdazo.viktklubb.features.search.plannedfood.PlannedFoodViewModel

internal object PlannedFoodViewModelDefinition : Function2<Scope, DefinitionParameters, PlannedFoodViewModel> {
    /**
     * PlannedFoodRepository, FastLogFoodRepository, UtilsRepository and Tracking must all be
     * registered where this scope can reach them, or scope.get fails when the view model is built.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PlannedFoodViewModel(
            scope.get<PlannedFoodRepository>(),
            scope.get<FastLogFoodRepository>(),
            scope.get<UtilsRepository>(),
            scope.get<Tracking>()
    )
}
