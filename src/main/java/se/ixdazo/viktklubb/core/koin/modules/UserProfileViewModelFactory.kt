/*
 * Assembles a UserProfileViewModel for Koin from four scoped dependencies covering user data,
 * settings, the weekly menu and unit formatting.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.features.settings.SettingsRepository
import se.ixdazo.viktklubb.features.user.profile.UserProfileViewModel
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRepository
import se.ixdazo.viktklubb.utils.UnitFormatter

internal object UserProfileViewModelFactory : Function2<Scope, ParametersHolder, UserProfileViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserProfileViewModel {
        // Order matters: UserRepository, SettingsRepository, WeeklyMenuRepository, then
        // UnitFormatter, each resolved from the same scope before construction.
        return UserProfileViewModel(scope.get(UserRepository::class), scope.get(SettingsRepository::class), scope.get(WeeklyMenuRepository::class), scope.get(UnitFormatter::class))
    }
}
