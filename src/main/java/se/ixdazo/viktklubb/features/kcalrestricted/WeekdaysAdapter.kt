/*
 * Gives every row the same weekday layout, using the layout resource id as the view type.
 */
package se.ixdazo.viktklubb.features.kcalrestricted

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.databinding.BaseDataBindingAdapter

class WeekdaysAdapter : BaseDataBindingAdapter() {

    override fun getItemViewType(position: Int): Int {
        return R.layout.view_kcal_restricted_weekday
    }
}
