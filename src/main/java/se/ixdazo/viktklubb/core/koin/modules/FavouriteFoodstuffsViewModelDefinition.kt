/*
 * Gives Koin a definition function that creates a FavouriteFoodstuffsViewModel from three
 * repositories looked up by type in the scope passed in.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.search.favourites.FavouriteFoodstuffsViewModel
import se.ixdazo.viktklubb.features.search.favourites.FavouritesRepository

internal object FavouriteFoodstuffsViewModelDefinition : Function2<Scope, ParametersHolder, FavouriteFoodstuffsViewModel> {
    /**
     * Null qualifier and null parameters make each lookup match the type's unnamed definition.
     * Each call constructs a new ViewModel, and the ParametersHolder is never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        FavouriteFoodstuffsViewModel(scope.get<FavouritesRepository>(null, null), scope.get<SearchRepository>(null, null), scope.get<UtilsRepository>(null, null))
}
