/*
 * Builds KeepWeightPaceViewModel for Koin, resolving its two constructor dependencies by type from
 * the scope and ignoring parameters.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import se.ixdazo.viktklubb.features.startweightplan.keepweightpace.KeepWeightPaceViewModel

internal val keepWeightPaceViewModelDefinition: Definition<KeepWeightPaceViewModel> =
    { _: ParametersHolder -> KeepWeightPaceViewModel(
        get(),
        get()
    ) }
