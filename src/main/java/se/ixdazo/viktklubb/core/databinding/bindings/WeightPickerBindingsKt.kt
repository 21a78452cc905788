/*
 * JvmName fixes the class name that generated Java binding code uses to call this function. A null
 * listener clears pickerListener. Otherwise onChange fires only when the weight actually differs,
 * so a change from 70.0 to 70.0 reports nothing.
 */
@file:JvmName("WeightPickerBindingsKt")

package se.ixdazo.viktklubb.core.databinding.bindings

import androidx.databinding.InverseBindingListener
import se.ixdazo.viktklubb.core.view.WeightPicker

fun WeightPicker.setNumberPickerInverseBindingListener(listener: InverseBindingListener?) {
    if(listener == null) {
        this.pickerListener = null
    }
    else {
        this.pickerListener = object: WeightPicker.WeightPickerListener {
            override fun onWeightChanged(previousWeight: Float, weight: Float) {
                if(previousWeight != weight) {
                    listener.onChange()
                }
            }
        }
    }
}
