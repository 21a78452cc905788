package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.LegacyDefaultRepository
import se.ixdazo.viktklubb.features.logbook.calendarbar.CalendarBarViewModel

/**
 * Depends on LegacyDefaultRepository rather than DefaultRepository, so that legacy definition must
 * be registered in the scope.
 */
internal object CalendarBarViewModelFactory : (Scope, DefinitionParameters) -> CalendarBarViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): CalendarBarViewModel = CalendarBarViewModel(
        repository = scope.get<LegacyDefaultRepository>()
    )
}
