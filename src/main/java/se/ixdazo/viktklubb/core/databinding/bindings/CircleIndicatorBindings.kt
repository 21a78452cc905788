/*
 * Binds a page attribute to a CircleIndicator3, animating it to the given page and ignoring null
 * values.
 */
package se.ixdazo.viktklubb.core.databinding.bindings

import androidx.databinding.BindingAdapter

import me.relex.circleindicator.CircleIndicator3

class CircleIndicatorBindings {

    @BindingAdapter("page")
    fun CircleIndicator3.setPage(page: Int?) {
        if (page != null) {
            this.animatePageSelected(page)
        }
    }
}
