/*
 * Supplies Koin with a factory object that builds a FavouriteRecipesViewModel from the favourites,
 * search and utils repositories it resolves from the given scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.search.favourites.FavouriteRecipesViewModel
import se.ixdazo.viktklubb.features.search.favourites.FavouritesRepository

internal object FavouriteRecipesViewModelDefinition : Function2<Scope, ParametersHolder, FavouriteRecipesViewModel> {
    /**
     * The arguments follow the constructor's positional order. If any of the three types has no
     * definition, Koin's get throws before the ViewModel exists.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        FavouriteRecipesViewModel(scope.get<FavouritesRepository>(null, null), scope.get<SearchRepository>(null, null), scope.get<UtilsRepository>(null, null))
}
