/*
 * Assembles an ActivitySummaryViewModel from five scope-resolved dependencies:
 * ActivitySummaryRepository, GoogleFitRepository, UnitFormatter, UtilsRepository and
 * DiaryRepository. Koin calls invoke when the view model is requested, and each call builds a new
 * instance.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryRepository
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

// Factory for a `viewModel { ... }` definition in the Koin view model module.
internal object ViewModelModuleGet9 : Function2<Scope, ParametersHolder, ActivitySummaryViewModel> {
    /**
     * The five get calls are evaluated left to right and must match the constructor's parameter
     * order. The first unresolved type makes scope.get throw, so later dependencies are never
     * looked up.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActivitySummaryViewModel = ActivitySummaryViewModel(
        scope.get<ActivitySummaryRepository>(),
        scope.get<GoogleFitRepository>(),
        scope.get<UnitFormatter>(),
        scope.get<UtilsRepository>(),
        scope.get<DiaryRepository>(),
    )
}
