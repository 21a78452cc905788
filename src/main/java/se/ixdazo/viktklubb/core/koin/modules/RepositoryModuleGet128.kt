/*
 * Builds a DeepLinksRepository for Koin from the registered Android context; if the container was
 * started without one, androidContext() throws instead of returning.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.deeplink.DeepLinksRepository

internal object RepositoryModuleGet128 : Function2<Scope, ParametersHolder, DeepLinksRepository> {
    override fun invoke(scope: Scope, par: ParametersHolder) = DeepLinksRepository(
        scope.androidContext()
    )
}
