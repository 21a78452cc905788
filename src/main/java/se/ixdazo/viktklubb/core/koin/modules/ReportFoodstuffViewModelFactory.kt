/*
 * Builds a ReportFoodstuffViewModel for Koin from the ReportFoodstuffRepository and UnitFormatter
 * resolved in the given scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffRepository
import se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

internal object ReportFoodstuffViewModelFactory : (Scope, ParametersHolder) -> ReportFoodstuffViewModel {
    override fun invoke(scope: Scope, p2: ParametersHolder): ReportFoodstuffViewModel {
        // Each invoke constructs a new view model; whether its dependencies are shared depends on
        // how they are defined in the scope.
        return ReportFoodstuffViewModel(scope.get<ReportFoodstuffRepository>(), scope.get<UnitFormatter>())
    }
}
