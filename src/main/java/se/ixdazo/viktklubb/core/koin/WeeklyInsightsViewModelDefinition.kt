/*
 * Builds a WeeklyInsightsViewModel from the scope's DefaultRepository and Tracking.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.features.weeklyinsights.WeeklyInsightsViewModel

internal object WeeklyInsightsViewModelDefinition : Function2<Scope, DefinitionParameters, WeeklyInsightsViewModel> {
    /**
     * The repository is resolved before Tracking, following argument evaluation order. If either
     * lookup fails, creation stops, and the parameters argument is never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = WeeklyInsightsViewModel(scope.get(DefaultRepository::class, null, null), scope.get(Tracking::class, null, null))
}
