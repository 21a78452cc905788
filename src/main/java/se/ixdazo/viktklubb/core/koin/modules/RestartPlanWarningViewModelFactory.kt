/*
 * Produces a RestartPlanWarningViewModel from the Koin scope, resolving its one constructor
 * argument by type. If no definition for that type can be reached from the scope, Koin raises an
 * error when the view model is created.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.startweightplan.RestartPlanWarningViewModel

fun Scope.newRestartPlanWarningViewModel() = RestartPlanWarningViewModel(get())

internal object RestartPlanWarningViewModelFactory :
    Function2<Scope, ParametersHolder, RestartPlanWarningViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RestartPlanWarningViewModel {
        return scope.newRestartPlanWarningViewModel()
    }
}
