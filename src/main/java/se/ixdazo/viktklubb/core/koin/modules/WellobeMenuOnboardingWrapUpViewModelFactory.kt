/*
 * Builds a WellobeMenuOnboardingWrapUpViewModel, which has no dependencies. The Scope receiver is
 * needed only to fit Koin's definition function type, since nothing is resolved from it, and every
 * call returns a new instance.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.wrapup.WellobeMenuOnboardingWrapUpViewModel

fun Scope.newWellobeMenuOnboardingWrapUpViewModel() =
    WellobeMenuOnboardingWrapUpViewModel()

internal object WellobeMenuOnboardingWrapUpViewModelFactory :
    Function2<Scope, ParametersHolder, WellobeMenuOnboardingWrapUpViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): WellobeMenuOnboardingWrapUpViewModel {
        return scope.newWellobeMenuOnboardingWrapUpViewModel()
    }
}
