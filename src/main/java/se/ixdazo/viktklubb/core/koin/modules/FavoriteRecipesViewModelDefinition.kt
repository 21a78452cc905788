/*
 * Builds FavoriteRecipesViewModel for Koin, resolving both constructor arguments by type from the
 * scope and ignoring any passed parameters.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import se.ixdazo.viktklubb.features.recipes.favorite.FavoriteRecipesViewModel

internal val favoriteRecipesViewModelDefinition: Definition<FavoriteRecipesViewModel> =
    { _: ParametersHolder -> FavoriteRecipesViewModel(get(), get()) }
