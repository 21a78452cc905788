/*
 * Gives Koin a definition that builds a TrainingSessionSearchViewModel around the SearchRepository
 * resolved from the scope passed in.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.features.search.activity.TrainingSessionSearchViewModel

internal object TrainingSessionSearchViewModelDefinition : Function2<Scope, ParametersHolder, TrainingSessionSearchViewModel> {
    /**
     * Only that one lookup happens. The ParametersHolder argument is never consulted.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        TrainingSessionSearchViewModel(scope.get<SearchRepository>(null, null))
}
