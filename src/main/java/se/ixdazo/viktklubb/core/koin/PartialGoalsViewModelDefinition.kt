/*
 * Creates a PartialGoalsViewModel from two dependencies resolved out of the Koin scope.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.profile.partialgoals.PartialGoalsViewModel

/**
 * Each get() resolves by the type of the matching constructor parameter.
 */
internal val PartialGoalsViewModelDefinition: Scope.(DefinitionParameters) -> PartialGoalsViewModel = {
    PartialGoalsViewModel(get(), get())
}
