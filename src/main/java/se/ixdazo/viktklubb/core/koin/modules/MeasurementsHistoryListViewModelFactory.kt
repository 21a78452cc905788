/*
 * Creates a MeasurementsHistoryListViewModel for Koin, giving it the InsightsRepository resolved
 * from the requesting scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.InsightsRepository
import se.ixdazo.viktklubb.features.user.profile.measurementshistory.MeasurementsHistoryListViewModel

internal object MeasurementsHistoryListViewModelFactory : Function2<Scope, ParametersHolder, MeasurementsHistoryListViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MeasurementsHistoryListViewModel {
        // Resolution throws if the scope has no InsightsRepository definition, and no view model
        // is built in that case.
        return MeasurementsHistoryListViewModel(scope.get(InsightsRepository::class))
    }
}
