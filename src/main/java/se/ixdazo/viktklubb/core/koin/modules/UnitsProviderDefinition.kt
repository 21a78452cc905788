/*
 * Creates a UnitsProvider for Koin from two positional scope lookups, each typed by the matching
 * constructor parameter, so constructor order decides what is resolved.
 */
package se.ixdazo.viktklubb.core.koin.modules

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.UnitsProvider

object UnitsProviderDefinition : Function2<Scope, ParametersHolder, UnitsProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UnitsProvider {
        return UnitsProvider(
            scope.get(),
            scope.get()
        )
    }
}
