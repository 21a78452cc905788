/*
 * Supplies Koin with a SettingsViewModel that depends on the SettingsRepository,
 * GoogleFitRepository and Session.LogoutHelper from the calling scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.network.Session
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository
import se.ixdazo.viktklubb.features.settings.SettingsRepository
import se.ixdazo.viktklubb.features.settings.SettingsViewModel

internal object SettingsViewModelFactory : (Scope, ParametersHolder) -> SettingsViewModel {
    /**
     * Session.LogoutHelper is a nested type, so the scope is queried for that exact class, not for
     * Session.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SettingsViewModel(scope.get<SettingsRepository>(), scope.get<GoogleFitRepository>(), scope.get<Session.LogoutHelper>())
}
