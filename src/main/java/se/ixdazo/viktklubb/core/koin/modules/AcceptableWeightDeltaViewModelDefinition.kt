/*
 * Builds an AcceptableWeightDeltaViewModel for Koin, ignoring any passed parameters and resolving
 * its one constructor dependency from the scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import se.ixdazo.viktklubb.features.startweightplan.acceptabledelta.AcceptableWeightDeltaViewModel

internal val acceptableWeightDeltaViewModelDefinition: Definition<AcceptableWeightDeltaViewModel> =
    { _: ParametersHolder ->
        AcceptableWeightDeltaViewModel(get())
    }
