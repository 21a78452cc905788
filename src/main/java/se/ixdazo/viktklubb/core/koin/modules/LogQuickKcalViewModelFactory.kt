/*
 * Builds a LogQuickKcalViewModel for Koin from the UnitFormatter, DiaryRepository, UtilsRepository
 * and GratificationResolver held in the resolving scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.logging.quickkcal.LogQuickKcalViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

internal object LogQuickKcalViewModelFactory : (Scope, ParametersHolder) -> LogQuickKcalViewModel {
    override fun invoke(scope: Scope, p2: ParametersHolder): LogQuickKcalViewModel {
        // Lookups run left to right, so the first missing definition stops resolution and no view
        // model is created.
        return LogQuickKcalViewModel(scope.get<UnitFormatter>(), scope.get<DiaryRepository>(), scope.get<UtilsRepository>(), scope.get<GratificationResolver>())
    }
}
