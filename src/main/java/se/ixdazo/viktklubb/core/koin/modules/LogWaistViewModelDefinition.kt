/*
 * Gives Koin a LogWaistViewModel built from two dependencies resolved out of the scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import se.ixdazo.viktklubb.features.logging.waist.LogWaistViewModel

internal object LogWaistViewModelDefinition :
        Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, LogWaistViewModel> {
    /**
     * The parameters holder is unused, so values passed at injection time are dropped.
     */
    override fun invoke(scope: org.koin.core.scope.Scope,
                        parameters: org.koin.core.parameter.ParametersHolder): LogWaistViewModel =
            LogWaistViewModel(scope.get(), scope.get())
}
