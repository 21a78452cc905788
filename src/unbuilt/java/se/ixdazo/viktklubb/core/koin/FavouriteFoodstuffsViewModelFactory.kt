package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.search.favourites.FavouriteFoodstuffsViewModel
import se.ixdazo.viktklubb.features.search.favourites.FavouritesRepository

/**
 * Resolves the same FavouritesRepository type as the favourite recipes factory. It takes no
 * Tracking.
 */
internal object FavouriteFoodstuffsViewModelFactory : (Scope, DefinitionParameters) -> FavouriteFoodstuffsViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): FavouriteFoodstuffsViewModel =
        FavouriteFoodstuffsViewModel(
            repository = scope.get<FavouritesRepository>(),
            searchRepo = scope.get<SearchRepository>(),
            utils = scope.get<UtilsRepository>()
        )
}
