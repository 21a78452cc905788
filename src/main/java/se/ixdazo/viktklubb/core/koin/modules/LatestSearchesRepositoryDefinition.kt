/*
 * Creates a LatestSearchesRepository for Koin from two positional scope lookups, each typed by the
 * matching constructor parameter; injection parameters go unused.
 */
package se.ixdazo.viktklubb.core.koin.modules

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.leatestsearches.LatestSearchesRepository

object LatestSearchesRepositoryDefinition : Function2<Scope, ParametersHolder, LatestSearchesRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LatestSearchesRepository {
        return LatestSearchesRepository(
            scope.get(),
            scope.get()
        )
    }
}
