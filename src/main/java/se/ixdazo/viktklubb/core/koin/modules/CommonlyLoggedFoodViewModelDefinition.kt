/*
 * Koin definition for CommonlyLoggedFoodViewModel; each of the four get() calls resolves one
 * constructor dependency from the scope by its inferred parameter type.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedFoodViewModel

internal val commonlyLoggedFoodViewModelDefinition: Definition<CommonlyLoggedFoodViewModel> =
    { _: ParametersHolder ->
        CommonlyLoggedFoodViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
