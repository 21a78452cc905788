/*
 * Builds a SettingsRepository for Koin from res, authClient and api, each resolved from the
 * calling scope by its constructor parameter type; injection parameters are unused.
 */
package se.ixdazo.viktklubb.core.koin.modules

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.settings.SettingsRepository

object SettingsRepositoryDefinition : Function2<Scope, ParametersHolder, SettingsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsRepository =
        SettingsRepository(
            res = scope.get(),
            authClient = scope.get(),
            api = scope.get()
        )
}
