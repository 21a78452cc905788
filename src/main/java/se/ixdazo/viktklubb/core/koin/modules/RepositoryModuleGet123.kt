/*
 * Builds a ShortcutsRepository for Koin from the Android context registered with the container;
 * androidContext() throws if no context was registered.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.shortcuts.ShortcutsRepository

internal object RepositoryModuleGet123 : Function2<Scope, ParametersHolder, ShortcutsRepository> {
    override fun invoke(scope: Scope, par: ParametersHolder) = ShortcutsRepository(
        scope.androidContext()
    )
}
