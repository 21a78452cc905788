/*
 * Data-binding adapters that fill a Toolbar's menu from menu resource ids and wire navigation and
 * menu-item clicks to Kotlin lambdas. Two "toolbarMenu" overloads are picked by the bound
 * expression's type, LiveData of Int or Int.
 */
package se.ixdazo.viktklubb.core.databinding.bindings

import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData

class ToolbarBindings {
    /**
     * Reads the LiveData value once, at bind time. A null or 0 value leaves the existing menu
     * untouched.
     */
    @BindingAdapter("toolbarMenu")
    fun Toolbar.setToolbarMenu(menuResIdField: LiveData<Int>) {
        (menuResIdField.value ?: 0).takeIf { it != 0 }?.let { menuResId ->
            menu.clear()
            inflateMenu(menuResId)
        }
    }

    /**
     * Unlike the LiveData overload, this one clears the menu even when the id is null, which
     * leaves the toolbar with no items.
     */
    @BindingAdapter("toolbarMenu")
    fun Toolbar.setToolbarMenu(menuResId: Int?) {
        menu.clear()
        menuResId?.let { inflateMenu(it) }
    }

    /**
     * Each resource is inflated into the same menu in list order, so items from all ids
     * accumulate. Null keeps the current menu, and an empty list empties it.
     */
    @BindingAdapter("toolbarMenuActions")
    fun Toolbar.setToolbarMenuActions(actionsIds: List<Int>?) {
        if (actionsIds != null) {
            menu.clear()
            actionsIds.forEach {
                inflateMenu(it)
            }
        }
    }

    @BindingAdapter("navigationClickListener")
    fun Toolbar.setOnNavigationClickListener(method: (() -> Unit)?) {
        // A listener is installed even for a null lambda, so taps still go to a no-op.
        setNavigationOnClickListener {
            method?.invoke()
        }
    }

    @BindingAdapter("menuActionListener")
    fun Toolbar.setOnMenuActionListener(actionsListeners: Map<Int, () -> Unit>?) {
        actionsListeners?.let {
            // Looks up the lambda by the clicked item's id, and ignores ids that have no entry.
            setOnMenuItemClickListener {
                actionsListeners[it.itemId]?.invoke()
                // Returning false reports the click as not consumed.
                return@setOnMenuItemClickListener false
            }
        }
    }
}
