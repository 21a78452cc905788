/*
 * Koin definition that wraps the scope's Android context in a ContextResourcesProvider.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider

internal object ContextResourcesProviderFactory : Function2<Scope, DefinitionParameters, ContextResourcesProvider> {
    /**
     * androidContext() fails if no Android context was supplied when Koin started; parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContextResourcesProvider =
            ContextResourcesProvider(scope.androidContext())
}
