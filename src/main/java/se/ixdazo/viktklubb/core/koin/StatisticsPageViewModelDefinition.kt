/*
 * Gives Koin a factory for StatisticsPageViewModel, which depends only on StatisticsPageRepository
 * from the calling scope.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.statistics.fragment.StatisticsPageRepository
import se.ixdazo.viktklubb.features.statistics.fragment.StatisticsPageViewModel

internal object StatisticsPageViewModelDefinition : (Scope, DefinitionParameters) -> StatisticsPageViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StatisticsPageViewModel {
        // Creates a new ViewModel on each call; an unbound repository type makes scope.get throw.
        return StatisticsPageViewModel(
            scope.get<StatisticsPageRepository>()
        )
    }
}
