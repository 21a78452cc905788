/*
 * Creates a ShareProgressRepository for Koin around the Android context registered at startup.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.achievements.share.ShareProgressRepository

internal object ShareProgressRepositoryDefinition : Function2<Scope, ParametersHolder, ShareProgressRepository> {
    /**
     * No other dependency is looked up; without a registered context androidContext() throws.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ShareProgressRepository =
        ShareProgressRepository(
            scope.androidContext()
        )
}
