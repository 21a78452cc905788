package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.logging.quickkcal.LogQuickKcalViewModel

/**
 * Changing a constructor parameter type changes which binding is resolved here.
 */
internal val LogQuickKcalViewModelDefinition: Scope.(DefinitionParameters) -> LogQuickKcalViewModel = {
    LogQuickKcalViewModel(get(), get(), get(), get())
}
