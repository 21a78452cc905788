/*
 * Builds a WellobeMenuSettingsViewModel from four dependencies resolved from the scope and exposes
 * it as a Koin definition object. If any of the four types has no definition, the failure happens
 * when the view model is requested.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.WellobeMenuSettingsViewModel

fun Scope.newWellobeMenuSettingsViewModel() =
    WellobeMenuSettingsViewModel(get(), get(), get(), get())

internal object WellobeMenuSettingsViewModelFactory :
    Function2<Scope, ParametersHolder, WellobeMenuSettingsViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): WellobeMenuSettingsViewModel {
        return scope.newWellobeMenuSettingsViewModel()
    }
}
