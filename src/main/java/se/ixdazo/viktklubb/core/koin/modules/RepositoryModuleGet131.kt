/*
 * Builds a FavouritesRepository for Koin on top of SearchRepository, UnitsProvider and
 * ContextResourcesProvider, all resolved from the calling scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.features.search.favourites.FavouritesRepository

internal object RepositoryModuleGet131 : Function2<Scope, ParametersHolder, FavouritesRepository> {
    /**
     * Arguments are positional, so their order must track the constructor; any missing definition
     * makes scope.get throw.
     */
    override fun invoke(scope: Scope, par: ParametersHolder) = FavouritesRepository(
        scope.get<SearchRepository>(),
        scope.get<UnitsProvider>(),
        scope.get<ContextResourcesProvider>()
    )
}
