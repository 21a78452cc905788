/*
 * Creates a WellobeMenuSettingsFlowViewModel with a single dependency resolved from the Koin
 * scope. The factory object delegates to this extension, so the extension and the registered
 * definition build the view model the same way.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settingsflow.WellobeMenuSettingsFlowViewModel

fun Scope.newWellobeMenuSettingsFlowViewModel() = WellobeMenuSettingsFlowViewModel(get())

internal object WellobeMenuSettingsFlowViewModelFactory :
    Function2<Scope, ParametersHolder, WellobeMenuSettingsFlowViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): WellobeMenuSettingsFlowViewModel {
        return scope.newWellobeMenuSettingsFlowViewModel()
    }
}
