/*
 * Constructs a HealthConsentViewModel for Koin from the ConsentRepository and the
 * Session.LogoutHelper found in the calling scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.network.Session
import se.ixdazo.viktklubb.features.healthconsent.ConsentRepository
import se.ixdazo.viktklubb.features.healthconsent.HealthConsentViewModel

internal object HealthConsentViewModelFactory : (Scope, ParametersHolder) -> HealthConsentViewModel {
    override fun invoke(scope: Scope, p2: ParametersHolder): HealthConsentViewModel {
        // Dependencies resolve left to right in constructor order, so a missing ConsentRepository
        // fails before the LogoutHelper is looked up.
        return HealthConsentViewModel(scope.get<ConsentRepository>(), scope.get<Session.LogoutHelper>())
    }
}
