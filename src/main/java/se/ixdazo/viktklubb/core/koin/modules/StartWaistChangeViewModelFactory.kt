/*
 * Constructs a StartWaistChangeViewModel with one dependency resolved from the scope. The factory
 * object is the form a Koin module registers, and each invoke builds a new instance through the
 * extension.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.weightplan.StartWaistChangeViewModel

fun Scope.newStartWaistChangeViewModel() = StartWaistChangeViewModel(get())

internal object StartWaistChangeViewModelFactory :
    Function2<Scope, ParametersHolder, StartWaistChangeViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StartWaistChangeViewModel {
        return scope.newStartWaistChangeViewModel()
    }
}
