/*
 * Singleton no-op callback that accepts any DropdownItem and ignores it.
 */
package se.ixdazo.viktklubb.features.logging.recipe

import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem

internal object LogRecipeContentLambda4 : (DropdownItem<*>) -> Unit {
    override fun invoke(it: DropdownItem<*>) {}
}
