/*
 * Koin definition that builds an ImagesManager from the Context registered in the scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ImagesManager

internal object ImagesManagerDefinition : Function2<Scope, ParametersHolder, ImagesManager> {
    /**
     * Context is looked up by type with get, unlike the androidContext() helper used for
     * ContextResourcesProvider.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ImagesManager =
        ImagesManager(scope.get<Context>())
}
