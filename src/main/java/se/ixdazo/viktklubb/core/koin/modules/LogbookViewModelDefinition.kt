/*
 * Builds a LogbookViewModel for Koin from the logbook, search and Google Fit repositories plus a
 * GratificationResolver, each fetched by type from the calling scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository
import se.ixdazo.viktklubb.features.logbook.LogbookRepository
import se.ixdazo.viktklubb.features.logbook.LogbookViewModel

internal object LogbookViewModelDefinition : Function2<Scope, ParametersHolder, LogbookViewModel> {
    /**
     * The lookups use null qualifier and null parameters, so only unnamed definitions match. Each
     * invocation constructs a fresh ViewModel.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        LogbookViewModel(scope.get<LogbookRepository>(null, null), scope.get<SearchRepository>(null, null), scope.get<GoogleFitRepository>(null, null), scope.get<GratificationResolver>(null, null))
}
