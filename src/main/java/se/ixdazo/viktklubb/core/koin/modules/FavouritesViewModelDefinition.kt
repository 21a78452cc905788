/*
 * Gives Koin a definition that builds a FavouritesViewModel with no dependencies. It reads neither
 * the scope nor the parameters.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.search.favourites.FavouritesViewModel

internal object FavouritesViewModelDefinition : Function2<Scope, ParametersHolder, FavouritesViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        FavouritesViewModel()
}
