package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.features.search.activity.ActivitySearchViewModel

/**
 * Each call builds a new view model. scope.get throws if Tracking has no definition in the scope.
 */
internal object ActivitySearchViewModelFactory : (Scope, DefinitionParameters) -> ActivitySearchViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): ActivitySearchViewModel =
        ActivitySearchViewModel(
            tracker = scope.get<Tracking>()
        )
}
