package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository
import se.ixdazo.viktklubb.features.logbook.LogbookRepository
import se.ixdazo.viktklubb.features.logbook.LogbookViewModel

/**
 * The dependencies are resolved from the Koin scope when this runs, so a missing definition fails
 * here, not at startup.
 */
internal object LogbookViewModelFactory : (Scope, DefinitionParameters) -> LogbookViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): LogbookViewModel =
        LogbookViewModel(
            logbookRepository = scope.get<LogbookRepository>(),
            searchRepository = scope.get<SearchRepository>(),
            googleFit = scope.get<GoogleFitRepository>(),
            gratificationResolver = scope.get<GratificationResolver>()
        )
}
