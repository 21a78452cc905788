package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.search.activity.ActivitySearchRepository
import se.ixdazo.viktklubb.features.search.activity.CardioActivitySearchResultsViewModel

/**
 * The cardio and strength factories resolve the same ActivitySearchRepository type. params is
 * unused, so nothing here tells the two apart.
 */
internal object CardioActivitySearchResultsViewModelFactory :
    (Scope, DefinitionParameters) -> CardioActivitySearchResultsViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): CardioActivitySearchResultsViewModel =
        CardioActivitySearchResultsViewModel(
            searchRepo = scope.get<ActivitySearchRepository>(),
            utils = scope.get<UtilsRepository>()
        )
}
