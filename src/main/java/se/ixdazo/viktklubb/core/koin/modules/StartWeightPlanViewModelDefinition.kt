/*
 * Creates StartWeightPlanViewModel for Koin; its three get() calls resolve dependencies by
 * constructor parameter type, and passed parameters are ignored.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel

internal val startWeightPlanViewModelDefinition: Definition<StartWeightPlanViewModel> =
    { _: ParametersHolder ->
        StartWeightPlanViewModel(
            get(),
            get(),
            get()
        )
    }
