/*
 * Builds a MenuProteinsViewModel with one dependency resolved from the Koin scope. The builder is
 * wrapped in an object typed as Koin's definition function, so a module can register it.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins.MenuProteinsViewModel

fun Scope.newMenuProteinsViewModel() = MenuProteinsViewModel(get())

internal object MenuProteinsViewModelFactory :
    Function2<Scope, ParametersHolder, MenuProteinsViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): MenuProteinsViewModel {
        return scope.newMenuProteinsViewModel()
    }
}
