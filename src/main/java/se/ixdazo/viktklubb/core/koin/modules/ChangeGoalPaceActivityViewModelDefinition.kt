/*
 * Koin definition for ChangeGoalPaceActivityViewModel; the single get() takes its type from the
 * constructor parameter and resolves it in the current scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import se.ixdazo.viktklubb.features.goal.pace.ChangeGoalPaceActivityViewModel

internal val changeGoalPaceActivityViewModelDefinition: Definition<ChangeGoalPaceActivityViewModel> =
    { _: ParametersHolder -> ChangeGoalPaceActivityViewModel(get()) }
