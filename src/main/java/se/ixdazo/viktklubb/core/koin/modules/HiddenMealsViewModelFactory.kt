/*
 * Supplies Koin with a HiddenMealsViewModel built on the SettingsRepository resolved from the
 * scope; extra parameters are not used.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.settings.SettingsRepository
import se.ixdazo.viktklubb.features.settings.hiddenmeals.HiddenMealsViewModel

internal object HiddenMealsViewModelFactory : (Scope, ParametersHolder) -> HiddenMealsViewModel {
    override fun invoke(scope: Scope, p2: ParametersHolder): HiddenMealsViewModel {
        // A fresh view model is built on every invoke.
        return HiddenMealsViewModel(scope.get<SettingsRepository>())
    }
}
