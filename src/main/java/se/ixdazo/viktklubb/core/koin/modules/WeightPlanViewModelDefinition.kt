/*
 * Creates WeightPlanViewModel for Koin from two dependencies that get() resolves by type from the
 * calling scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import se.ixdazo.viktklubb.features.weightplan.WeightPlanViewModel

internal val weightPlanViewModelDefinition: Definition<WeightPlanViewModel> =
    { _: ParametersHolder -> WeightPlanViewModel(
        get(),
        get()
    ) }
