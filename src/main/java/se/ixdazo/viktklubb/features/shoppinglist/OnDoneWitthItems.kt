/*
 * Wraps the list of shopping items handed on when the user finishes.
 */
package se.ixdazo.viktklubb.features.shoppinglist

data class OnDoneWitthItems(
  val items: List<ShoppingItem>
)
