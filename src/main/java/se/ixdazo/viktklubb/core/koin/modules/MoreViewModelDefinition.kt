/*
 * Koin definition for MoreViewModel, filling its three constructor arguments with get(), each
 * resolved by its inferred type.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import se.ixdazo.viktklubb.features.social.MoreViewModel

internal val moreViewModelDefinition: Definition<MoreViewModel> =
    { _: ParametersHolder ->
        MoreViewModel(
            get(),
            get(),
            get()
        )
    }
