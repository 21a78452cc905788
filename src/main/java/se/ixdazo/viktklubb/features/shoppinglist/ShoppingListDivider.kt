/*
 * Item decoration that allows a divider only for shopping item rows and the add-custom-item row,
 * and for no header or empty-view row.
 */
package se.ixdazo.viktklubb.features.shoppinglist

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.view.decorator.BaseDividerItemDecorator

class ShoppingListDivider (context: Context) : BaseDividerItemDecorator(context) {
    override fun shouldDrawForPosition(
        position: Int,
        parent: RecyclerView
    ): Boolean {
        // The position is used as a child index of the parent, and rows are recognised by the root
        // view id of their layout.
        return parent.getChildAt(position).id == R.id.rootAtShoppingListItemView || parent.getChildAt(position).id == R.id.rootAtAddCustomShoppingItemView
    }
}
