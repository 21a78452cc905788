/*
 * Pushes a bound list into a ViewPager2 through submitList when its adapter is a
 * BaseDataBindingAdapter. Any other adapter, or no adapter, ignores the list.
 */
package se.ixdazo.viktklubb.core.databinding.bindings

import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2
import se.ixdazo.viktklubb.core.databinding.BaseDataBindingAdapter
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel

@Suppress("unused")
class ViewPagerBindings {

    @BindingAdapter("items")
    fun ViewPager2.setItems(items: List<ViewHolderModel>?) {
        (this.adapter as? BaseDataBindingAdapter)?.submitList(items)
    }
}
