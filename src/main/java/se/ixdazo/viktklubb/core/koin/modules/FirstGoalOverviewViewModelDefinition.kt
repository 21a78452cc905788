/*
 * Koin definition for FirstGoalOverviewViewModel; its two constructor arguments come from get(),
 * each typed by its position, and ParametersHolder values go unused.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import se.ixdazo.viktklubb.features.startweightplan.firstgoal.FirstGoalOverviewViewModel

internal val firstGoalOverviewViewModelDefinition: Definition<FirstGoalOverviewViewModel> =
    { _: ParametersHolder ->
        FirstGoalOverviewViewModel(
            get(),
            get()
        )
    }
