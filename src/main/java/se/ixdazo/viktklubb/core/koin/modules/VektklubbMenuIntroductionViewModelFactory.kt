/*
 * Builds a VektklubbMenuIntroductionViewModel from two dependencies taken from the Koin scope. The
 * get() calls follow the constructor's parameter order, and each one takes its type from its
 * position.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.weeklymenu.settings.vektklubb.VektklubbMenuIntroductionViewModel

fun Scope.newVektklubbMenuIntroductionViewModel() =
    VektklubbMenuIntroductionViewModel(get(), get())

internal object VektklubbMenuIntroductionViewModelFactory :
    Function2<Scope, ParametersHolder, VektklubbMenuIntroductionViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): VektklubbMenuIntroductionViewModel {
        return scope.newVektklubbMenuIntroductionViewModel()
    }
}
