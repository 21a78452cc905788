/*
 * Supplies Koin with a factory for LoggingHqViewModel. The five dependencies it needs, from diary,
 * food and weekly menu data to gratification and units, all come from the scope the factory is
 * invoked with.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.features.logging.hq.LoggingHqViewModel
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRepository

internal object LoggingHqViewModelDefinition : (Scope, DefinitionParameters) -> LoggingHqViewModel {
    /**
     * Every call resolves all five dependencies by type and returns a fresh ViewModel. Lookups run
     * in argument order, so an unbound later type throws after the earlier ones have resolved.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoggingHqViewModel {
        // Arguments follow this constructor's parameter order.
        return LoggingHqViewModel(
            scope.get<DiaryRepository>(),
            scope.get<FoodRepository>(),
            scope.get<WeeklyMenuRepository>(),
            scope.get<GratificationResolver>(),
            scope.get<UnitsProvider>()
        )
    }
}
