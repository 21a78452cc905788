/*
 * Builds an ActivitySummaryViewModel for Koin from dependencies that are all resolved out of the
 * scope passed in.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryRepository
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

/**
 * The object is itself a function from a Scope and DefinitionParameters to the ViewModel, so it
 * can stand where a Koin definition lambda is expected.
 */
internal object ActivitySummaryViewModelDefinition : (Scope, DefinitionParameters) -> ActivitySummaryViewModel {
    /**
     * Each call looks up five dependencies by type and returns a new ViewModel; if any type has no
     * binding, scope.get throws before the constructor runs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ActivitySummaryViewModel {
        // Arguments follow this constructor's parameter order.
        return ActivitySummaryViewModel(
            scope.get<ActivitySummaryRepository>(),
            scope.get<GoogleFitRepository>(),
            scope.get<UnitFormatter>(),
            scope.get<UtilsRepository>(),
            scope.get<DiaryRepository>()
        )
    }
}
