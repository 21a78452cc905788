package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.InsightsRepository
import se.ixdazo.viktklubb.features.logbook.LogbookRepository
import se.ixdazo.viktklubb.features.logbook.calendarbar.CalendarBarViewModel

/**
 * Depends on InsightsRepository and LogbookRepository, so both must be registered in the scope.
 */
internal object CalendarBarViewModelFactory : (Scope, DefinitionParameters) -> CalendarBarViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): CalendarBarViewModel = CalendarBarViewModel(
        stats = scope.get<InsightsRepository>(),
        logbookRepository = scope.get<LogbookRepository>()
    )
}
