/*
 * Creates ChangeKcalRestrictedDaysViewModel for Koin, resolving its one constructor dependency by
 * type from the calling scope and ignoring parameters.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import se.ixdazo.viktklubb.features.kcalrestricted.ChangeKcalRestrictedDaysViewModel

internal val changeKcalRestrictedDaysViewModelDefinition: Definition<ChangeKcalRestrictedDaysViewModel> =
    { _: ParametersHolder -> ChangeKcalRestrictedDaysViewModel(get()) }
