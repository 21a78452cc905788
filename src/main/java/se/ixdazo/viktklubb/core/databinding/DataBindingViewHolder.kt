/*
 * Recycler row that binds a ViewHolderModel to its layout's item variable and records which model
 * it currently shows.
 */
package se.ixdazo.viktklubb.core.databinding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import se.ixdazo.viktklubb.BR

class DataBindingViewHolder(internal val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var boundItem: ViewHolderModel? = null
        private set

    fun bind(item: ViewHolderModel) {
        boundItem = item
        binding.setVariable(BR.item, item)
        // Applies the bindings now rather than on the next frame.
        binding.executePendingBindings()
    }
}
