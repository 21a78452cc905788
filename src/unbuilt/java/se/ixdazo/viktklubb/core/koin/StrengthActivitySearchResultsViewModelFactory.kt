package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.search.activity.ActivitySearchRepository
import se.ixdazo.viktklubb.features.search.activity.StrengthActivitySearchResultsViewModel

/**
 * Wired the same way as the cardio factory, with the same repository and utils types. Only the
 * view model built differs.
 */
internal object StrengthActivitySearchResultsViewModelFactory :
    (Scope, DefinitionParameters) -> StrengthActivitySearchResultsViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): StrengthActivitySearchResultsViewModel =
        StrengthActivitySearchResultsViewModel(
            repository = scope.get<ActivitySearchRepository>(),
            utils = scope.get<UtilsRepository>()
        )
}
