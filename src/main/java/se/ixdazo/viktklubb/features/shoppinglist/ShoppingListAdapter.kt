/*
 * Gives each view holder model its own layout resource as its view type, and after binding moves
 * focus into the name field of the add-custom-item row.
 */
package se.ixdazo.viktklubb.features.shoppinglist

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.databinding.BaseDataBindingAdapter
import se.ixdazo.viktklubb.core.databinding.EmptyViewItemViewHolderModel
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel

class ShoppingListAdapter : BaseDataBindingAdapter() {
    override fun getItemViewType(position: Int): Int {
        // Layout ids double as view type ids, so each model class maps to exactly one layout, and
        // models of any other class fall back to the base adapter's own view type.
        return when (val item = getItem(position)) {
            is ShoppingItemVHM -> R.layout.view_shopping_list_item
            is ShoppingListHeaderViewHolderModel -> R.layout.view_shopping_list_header
            is EmptyViewItemViewHolderModel -> R.layout.view_holder_empty_view_item
            is AddCustomItemViewHolder -> R.layout.view_add_custom_shopping_item
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    override fun onBound(item: ViewHolderModel, holder: RecyclerView.ViewHolder) {
        when (item) {
            is AddCustomItemViewHolder -> {
                // The name input gets focus each time this row is bound, not only the first time
                // it is shown.
                holder.itemView.findViewById<View>(R.id.nameInputAtAddCustomShoppingItemView).requestFocus()
            }
        }
    }
}
