package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.search.activity.ActivitySearchViewModel

/**
 * Each call builds a new view model; it takes no dependencies.
 */
internal object ActivitySearchViewModelFactory : (Scope, DefinitionParameters) -> ActivitySearchViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): ActivitySearchViewModel =
        ActivitySearchViewModel()
}
