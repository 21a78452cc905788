/*
 * Two-way data binding for a number picker's "value" attribute, plus one-way range setters. The
 * view's own value is read through the static getter. Change notification goes through
 * "selectedValueAttrChanged", which hands the listener to setNumberPickerInverseBindingListener.
 */
package se.ixdazo.viktklubb.core.databinding.bindings

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker

class NumberPickerBindings {

    companion object {
        /**
         * Static getter used by two-way binding to read the picker's current value back into the
         * bound property whenever "selectedValueAttrChanged" fires.
         */
        @InverseBindingAdapter(attribute = "value", event = "selectedValueAttrChanged")
        @JvmStatic
        fun MaterialNumberPicker.getSelectedValue(): Any? = value
    }

    @BindingAdapter("selectedValueAttrChanged")
    fun MaterialNumberPicker.setInverseBindingListener(inverseBindingListener: InverseBindingListener?) {
        setNumberPickerInverseBindingListener(inverseBindingListener)
    }

    /**
     * A null value is ignored, so the picker keeps whatever value it already shows.
     */
    @BindingAdapter("value")
    fun MaterialNumberPicker.setNewValue(newValue: Int?) {
        newValue?.let { this.value = it }
    }

    /**
     * Null leaves the current minimum in place, and the same holds for maxValue below.
     */
    @BindingAdapter("minValue")
    fun MaterialNumberPicker.setNewMinValue(value: Int?) {
        value?.let { this.minValue = it }
    }

    @BindingAdapter("maxValue")
    fun MaterialNumberPicker.setNewMaxValue(value: Int?) {
        value?.let { this.maxValue = it }
    }
}
