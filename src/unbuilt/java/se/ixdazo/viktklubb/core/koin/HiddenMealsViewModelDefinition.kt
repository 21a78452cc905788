package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.settings.hiddenmeals.HiddenMealsViewModel

/**
 * Both arguments come from registered bindings matching the constructor types.
 */
internal val HiddenMealsViewModelDefinition: Scope.(DefinitionParameters) -> HiddenMealsViewModel = {
    HiddenMealsViewModel(get(), get())
}
