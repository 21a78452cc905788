/*
 * Produces a LogWeightViewModel for Koin, resolving its five constructor dependencies from the
 * scope on each call.
 */
package se.ixdazo.viktklubb.core.koin.modules

import se.ixdazo.viktklubb.features.logging.weight.LogWeightViewModel

internal object LogWeightViewModelDefinition :
        Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, LogWeightViewModel> {
    /**
     * Adding a constructor parameter requires another scope.get() here.
     */
    override fun invoke(scope: org.koin.core.scope.Scope,
                        parameters: org.koin.core.parameter.ParametersHolder): LogWeightViewModel =
            LogWeightViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
