package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.settings.hiddenmeals.HiddenMealsViewModel

/**
 * The argument comes from the registered binding matching the constructor type.
 */
internal val HiddenMealsViewModelDefinition: Scope.(DefinitionParameters) -> HiddenMealsViewModel = {
    HiddenMealsViewModel(get())
}
