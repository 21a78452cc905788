/*
 * Gives Koin a MediaRepository that holds the Android context registered at Koin startup.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.MediaRepository

internal object MediaRepositoryDefinition : Function2<Scope, ParametersHolder, MediaRepository> {
    /**
     * androidContext() throws if no Android context was registered when Koin started.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MediaRepository =
        MediaRepository(
            scope.androidContext()
        )
}
