/*
 * Provides Koin with a ManualTrainingSessionViewModel assembled from four dependencies in the
 * scope: DiaryRepository, UtilsRepository, UnitFormatter and GratificationResolver.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.logging.activity.ManualTrainingSessionViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

/**
 * Takes the same four dependency types as LogQuickKcalViewModelFactory, but UnitFormatter comes
 * third here, following this constructor's own order.
 */
internal object ManualTrainingSessionViewModelFactory : (Scope, ParametersHolder) -> ManualTrainingSessionViewModel {
    override fun invoke(scope: Scope, p2: ParametersHolder): ManualTrainingSessionViewModel {
        return ManualTrainingSessionViewModel(scope.get<DiaryRepository>(), scope.get<UtilsRepository>(), scope.get<UnitFormatter>(), scope.get<GratificationResolver>())
    }
}
