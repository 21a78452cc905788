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
 * Same definition shape as the other factories in this package; the object holds no state between
 * calls.
 */
internal object ActivitySummaryViewModelDefinition : (Scope, DefinitionParameters) -> ActivitySummaryViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): ActivitySummaryViewModel {
        // Arguments follow this constructor's parameter order.
        return ActivitySummaryViewModel(
            viewModel.get<ActivitySummaryRepository>(),
            viewModel.get<GoogleFitRepository>(),
            viewModel.get<UnitFormatter>(),
            viewModel.get<UtilsRepository>(),
            viewModel.get<DiaryRepository>()
        )
    }
}
