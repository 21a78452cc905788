package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.search.favourites.FavouriteRecipesViewModel
import se.ixdazo.viktklubb.features.search.favourites.FavouritesRepository

/**
 * Has the same single FavouritesRepository dependency as the foodstuffs factory. A missing
 * definition makes scope.get throw.
 */
internal object FavouriteRecipesViewModelFactory : (Scope, DefinitionParameters) -> FavouriteRecipesViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): FavouriteRecipesViewModel =
        FavouriteRecipesViewModel(
            repository = scope.get<FavouritesRepository>(),
            searchRepo = scope.get<SearchRepository>(),
            utils = scope.get<UtilsRepository>()
        )
}
