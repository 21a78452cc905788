/*
 * Creates an ExceptionsProvider for Koin, resolving both constructor arguments from the scope and
 * ignoring any passed parameters.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.error.ExceptionsProvider

/**
 * A function of scope and parameters fits Koin's definition shape.
 */
internal object ExceptionsProviderDefinition : Function2<Scope, ParametersHolder, ExceptionsProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): ExceptionsProvider =
        ExceptionsProvider(
            scope.get(),
            scope.get()
        )
}
