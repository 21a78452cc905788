/*
 * Koin definition that builds a LocalStorageProvider over the registered SharedPreferences, paired
 * with the GsonProvider from the same scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.koin.GsonProvider
import se.ixdazo.viktklubb.core.repository.LocalStorageProvider

internal object LocalStorageProviderDefinition : Function2<Scope, ParametersHolder, LocalStorageProvider> {
    /**
     * Both come from the scope by type, so this provider uses the same SharedPreferences
     * definition that the other definitions here receive.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocalStorageProvider =
        LocalStorageProvider(scope.get<SharedPreferences>(), scope.get<GsonProvider>())
}
