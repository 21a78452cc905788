/*
 * Creates a CopyMealViewModel from the Koin scope. Each of its four constructor arguments is
 * filled by a get() call, whose type Kotlin infers from the constructor. The object below wraps
 * this as a Koin definition function.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.logging.copy.CopyMealViewModel

fun Scope.newCopyMealViewModel() =
    CopyMealViewModel(get(), get(), get(), get())

internal object CopyMealViewModelFactory : Function2<Scope, ParametersHolder, CopyMealViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CopyMealViewModel {
        return scope.newCopyMealViewModel()
    }
}
