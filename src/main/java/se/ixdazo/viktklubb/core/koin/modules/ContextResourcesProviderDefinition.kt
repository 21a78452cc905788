/*
 * Builds a ContextResourcesProvider for Koin from the Android Context registered when Koin starts,
 * so injected code reaches app resources through it.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider

internal object ContextResourcesProviderDefinition : Function2<Scope, ParametersHolder, ContextResourcesProvider> {
    /**
     * androidContext() fails if Koin was started without an Android context being set.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContextResourcesProvider =
        ContextResourcesProvider(scope.androidContext())
}
