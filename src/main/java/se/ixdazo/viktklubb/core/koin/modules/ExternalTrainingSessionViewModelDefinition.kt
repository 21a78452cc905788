/*
 * Creates ExternalTrainingSessionViewModel for Koin with two scope-resolved dependencies;
 * resolution fails if either inferred type has no registered definition.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import se.ixdazo.viktklubb.features.googlefit.ExternalTrainingSessionViewModel

internal val externalTrainingSessionViewModelDefinition: Definition<ExternalTrainingSessionViewModel> =
    { _: ParametersHolder ->
        ExternalTrainingSessionViewModel(
            get(),
            get())
    }
