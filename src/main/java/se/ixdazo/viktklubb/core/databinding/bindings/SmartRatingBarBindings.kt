/*
 * Two-way data binding for a rating bar's "value" attribute, plus a half-step setting. The static
 * getter reads rating back into the bound property. The "valueAttrChanged" adapter triggers that
 * read on every rating change.
 */
package se.ixdazo.viktklubb.core.databinding.bindings

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import co.techbrewery.smartratingbar.SmartRatingBar

class SmartRatingBarBindings {
    companion object {
        @InverseBindingAdapter(attribute = "value", event = "valueAttrChanged")
        @JvmStatic
        fun SmartRatingBar.getValue(): Float = rating
    }

    /**
     * Every rating change notifies data binding, with no old-versus-new check. A null listener
     * installs nothing and does not clear a listener set earlier.
     */
    @BindingAdapter("valueAttrChanged")
    fun SmartRatingBar.setInverseBindingListener(inverseBindingListener: InverseBindingListener?) {
        inverseBindingListener?.let { listener ->
            setOnRatingChangedListener {
                listener.onChange()
            }
        }
    }

    /**
     * A null value is ignored, so the bar keeps its current rating.
     */
    @BindingAdapter("value")
    fun SmartRatingBar.setValue(value: Float?) {
        value?.let { this.rating = it }
    }

    /**
     * Null leaves the bar's half-rating setting unchanged.
     */
    @BindingAdapter("allowHalfData")
    fun SmartRatingBar.setAllowHalfRating(allowHalfRating: Boolean?) {
        allowHalfRating?.let { setAllowHalf(it) }
    }
}
