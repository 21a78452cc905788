/*
 * Creates an HDCForProductImprovementViewModel whose single constructor dependency is looked up in
 * the Koin scope. The factory object matches Koin's scope-and-parameters definition signature and
 * delegates to that extension.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.healthconsent.HDCForProductImprovementViewModel

fun Scope.newHDCForProductImprovementViewModel() = HDCForProductImprovementViewModel(get())

internal object HDCForProductImprovementViewModelFactory :
    Function2<Scope, ParametersHolder, HDCForProductImprovementViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HDCForProductImprovementViewModel {
        return scope.newHDCForProductImprovementViewModel()
    }
}
