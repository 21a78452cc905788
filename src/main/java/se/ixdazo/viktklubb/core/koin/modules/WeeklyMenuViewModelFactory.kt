/*
 * Creates a WeeklyMenuViewModel from four dependencies resolved by Koin. It offers the same
 * construction as a Function2 that Koin can call with a scope and parameters.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuViewModel

fun Scope.newWeeklyMenuViewModel() = WeeklyMenuViewModel(get(), get(), get(), get())

internal object WeeklyMenuViewModelFactory : Function2<Scope, ParametersHolder, WeeklyMenuViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WeeklyMenuViewModel {
        return scope.newWeeklyMenuViewModel()
    }
}
