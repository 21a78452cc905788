/*
 * Builds a CalendarBarViewModel for Koin by looking up an InsightsRepository and a
 * LogbookRepository in the calling scope. The object serves as the definition function itself and
 * ignores the ParametersHolder it receives.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.InsightsRepository
import se.ixdazo.viktklubb.features.logbook.LogbookRepository
import se.ixdazo.viktklubb.features.logbook.calendarbar.CalendarBarViewModel

internal object CalendarBarViewModelDefinition : Function2<Scope, ParametersHolder, CalendarBarViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CalendarBarViewModel(scope.get<InsightsRepository>(null, null), scope.get<LogbookRepository>(null, null))
}
