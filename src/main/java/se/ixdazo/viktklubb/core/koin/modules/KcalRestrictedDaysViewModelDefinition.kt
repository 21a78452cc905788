/*
 * Creates KcalRestrictedDaysViewModel for Koin; the constructor takes no arguments, so nothing is
 * resolved from the scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import se.ixdazo.viktklubb.features.kcalrestricted.KcalRestrictedDaysViewModel

internal val kcalRestrictedDaysViewModelDefinition: Definition<KcalRestrictedDaysViewModel> =
    { _: ParametersHolder -> KcalRestrictedDaysViewModel() }
