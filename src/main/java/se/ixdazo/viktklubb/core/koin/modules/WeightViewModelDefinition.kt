/*
 * Koin definition for WeightViewModel, resolving its one constructor argument by type and ignoring
 * passed parameters.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import se.ixdazo.viktklubb.features.startweightplan.weight.WeightViewModel

internal val weightViewModelDefinition: Definition<WeightViewModel> =
    { _: ParametersHolder -> WeightViewModel(get()) }
