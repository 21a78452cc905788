/*
 * Creates a MacronutrientsViewModel from its single dependency in the Koin scope.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.create.foodstuff.macronutrients.MacronutrientsViewModel

/**
 * The get() type is inferred from the constructor's only parameter.
 */
internal val MacronutrientsViewModelDefinition: Scope.(DefinitionParameters) -> MacronutrientsViewModel = {
    MacronutrientsViewModel(get())
}
