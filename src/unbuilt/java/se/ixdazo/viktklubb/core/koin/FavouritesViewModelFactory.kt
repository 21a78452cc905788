package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.search.favourites.FavouritesViewModel

/**
 * Nothing is injected. params is unused, so injection-time parameters have no effect.
 */
internal object FavouritesViewModelFactory : (Scope, DefinitionParameters) -> FavouritesViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): FavouritesViewModel = FavouritesViewModel()
}
