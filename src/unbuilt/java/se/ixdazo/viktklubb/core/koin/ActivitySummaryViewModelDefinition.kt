package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryRepository
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryViewModel

/**
 * Same definition shape as the other factories in this package; the object holds no state between
 * calls.
 */
internal object ActivitySummaryViewModelDefinition : (Scope, DefinitionParameters) -> ActivitySummaryViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): ActivitySummaryViewModel {
        // Repository comes before Tracking, following this constructor's parameter order.
        return ActivitySummaryViewModel(
            viewModel.get<ActivitySummaryRepository>(),
            viewModel.get<Tracking>()
        )
    }
}
