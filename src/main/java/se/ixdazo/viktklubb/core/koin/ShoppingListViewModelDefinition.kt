/*
 * Creates a ShoppingListViewModel from two dependencies found in the Koin scope.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListViewModel

/**
 * Injection parameters go unused, and a missing binding fails when the view model is built.
 */
internal val ShoppingListViewModelDefinition: Scope.(DefinitionParameters) -> ShoppingListViewModel = {
    ShoppingListViewModel(get(), get())
}
