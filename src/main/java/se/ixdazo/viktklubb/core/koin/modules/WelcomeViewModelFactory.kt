/*
 * Assembles a WelcomeViewModel from the Koin scope and wraps that construction in a definition
 * object that a module can register.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.initialization.WelcomeViewModel

/**
 * Each of the fifteen get() calls takes its type from the matching constructor parameter. Adding
 * or reordering parameters there needs a matching change here.
 */
internal fun Scope.newWelcomeViewModel() = WelcomeViewModel(
    get(),
    get(),
    get(),
    get(),
    get(),
    get(),
    get(),
    get(),
    get(),
    get(),
    get(),
    get(),
    get(),
    get(),
    get()
)

internal object WelcomeViewModelFactory :
    Function2<Scope, ParametersHolder, WelcomeViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WelcomeViewModel {
        return scope.newWelcomeViewModel()
    }
}
