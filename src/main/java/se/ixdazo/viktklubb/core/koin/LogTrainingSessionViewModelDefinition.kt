/*
 * Creates a LogTrainingSessionViewModel from two dependencies resolved from the Koin scope.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.logging.activity.LogTrainingSessionViewModel

/**
 * The lambda never reads its DefinitionParameters, so values passed at injection are dropped.
 */
internal val LogTrainingSessionViewModelDefinition: Scope.(DefinitionParameters) -> LogTrainingSessionViewModel = {
    LogTrainingSessionViewModel(get(), get())
}
