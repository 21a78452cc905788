/*
 * Data-binding adapters that attach a RecyclerView's adapter and swipe or drag helper, and feed it
 * a list of view-holder models. Items reach the view only through a BaseDataBindingAdapter, so
 * "items" has an effect only once "adapter" has set one.
 */
package se.ixdazo.viktklubb.core.databinding.bindings

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import se.ixdazo.viktklubb.core.databinding.BaseDataBindingAdapter
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel

@Suppress("UNCHECKED_CAST")
class RecyclerViewBindings {
    @BindingAdapter("adapter")
    fun RecyclerView.setDataBindingAdapter(dataBindingAdapter: RecyclerView.Adapter<*>?) {
        // A null adapter is ignored, so the adapter set earlier stays attached.
        dataBindingAdapter?.let {
            adapter = dataBindingAdapter
        }
    }

    @BindingAdapter("itemTouchHelper")
    fun RecyclerView.setItemTouchHelper(helper: ItemTouchHelper?) {
        helper?.attachToRecyclerView(this)
    }

    /**
     * If the current adapter is missing or is not a BaseDataBindingAdapter, the list is silently
     * dropped.
     */
    @BindingAdapter("items")
    fun RecyclerView.setItems(items: List<ViewHolderModel>?) {
        (adapter as? BaseDataBindingAdapter)?.submitList(
            items
        )
    }
}
