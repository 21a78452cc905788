/*
 * Creates GoalPaceViewModel for Koin from two dependencies resolved by type in the calling scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import se.ixdazo.viktklubb.features.goal.pace.GoalPaceViewModel

internal val goalPaceViewModelDefinition: Definition<GoalPaceViewModel> =
    { _: ParametersHolder -> GoalPaceViewModel(get(), get()) }
