/*
 * Creates a WellobeMenuFakeCalculationsViewModel, which takes no constructor arguments. The scope
 * is only the receiver required by Koin's definition signature, and nothing is resolved from it.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.fakecalculations.WellobeMenuFakeCalculationsViewModel

fun Scope.newWellobeMenuFakeCalculationsViewModel() = WellobeMenuFakeCalculationsViewModel()

internal object WellobeMenuFakeCalculationsViewModelFactory :
    Function2<Scope, ParametersHolder, WellobeMenuFakeCalculationsViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): WellobeMenuFakeCalculationsViewModel {
        return scope.newWellobeMenuFakeCalculationsViewModel()
    }
}
