/*
 * Creates a HealthConsentViewModel from two dependencies looked up in the Koin scope.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.healthconsent.HealthConsentViewModel

/**
 * Parameters passed at injection are ignored, and each get() resolves by constructor type.
 */
internal val HealthConsentViewModelDefinition: Scope.(DefinitionParameters) -> HealthConsentViewModel = {
    HealthConsentViewModel(get(), get())
}
