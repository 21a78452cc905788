package se.ixdazo.viktklubb.features.shoppinglist

import se.ixdazo.viktklubb.core.DefaultViewHolderModel

/**
 * Section header above the bought (checked off) items of the shopping list.
 */
data class ShoppingListHeaderViewHolderModel(
    val title: String
) : DefaultViewHolderModel()
