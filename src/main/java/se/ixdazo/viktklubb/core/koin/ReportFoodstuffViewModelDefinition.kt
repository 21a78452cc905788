/*
 * Creates a ReportFoodstuffViewModel from two dependencies looked up in the Koin scope.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffViewModel

/**
 * Injection parameters are ignored, and both arguments come from registered bindings.
 */
internal val ReportFoodstuffViewModelDefinition: Scope.(DefinitionParameters) -> ReportFoodstuffViewModel = {
    ReportFoodstuffViewModel(get(), get())
}
