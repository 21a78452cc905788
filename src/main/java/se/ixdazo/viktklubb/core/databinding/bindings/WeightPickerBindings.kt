/*
 * Two-way data binding for WeightPicker: a bound Float weight is split into a kg part and a
 * one-digit hg part, and each part is shown on its own number picker. The stored minWeight is read
 * only when a value is bound, so a new minimum takes effect at the next value binding. Changes go
 * back through valueAttrChanged and the static getValue.
 */
package se.ixdazo.viktklubb.core.databinding.bindings

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.lifecycle.LiveData
import com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker
import kotlin.jvm.JvmStatic
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.constants.AppConfig
import se.ixdazo.viktklubb.core.extensions.intPart
import se.ixdazo.viktklubb.core.extensions.singleDigitFractionPart
import se.ixdazo.viktklubb.core.view.WeightPicker

@Suppress("unused")
class WeightPickerBindings {

    @BindingAdapter("valueAttrChanged")
    fun WeightPicker.setInverseBindingListener(inverseBindingListener: InverseBindingListener?) {
        setNumberPickerInverseBindingListener(inverseBindingListener)
    }

    @BindingAdapter("value")
    fun WeightPicker.setValue(value: Float?) {
        value?.let { weight ->
            val kg = weight.intPart()
            val hg = weight.singleDigitFractionPart()


            minWeight?.let {
                val minKg = it.intPart()
                val minHG = it.singleDigitFractionPart()
                kgPickerAtWeightPicker.apply {
                    minValue = minKg
                }
                //only if we land on the same KG value as minWeight will the HG number picker be restricted
                hgPickerAtWeightPicker.apply {
                    // For example, with a minimum whose kg part is 50 and hg part is 3, a value
                    // with kg 50 gets an hg floor of 3, while kg 51 gets a floor of 0.
                    minValue = if(minKg != kg) 0 else minHG
                }
            }
            // These look up the same two pickers by id. Bounds are set before the values so that
            // the assigned values fall inside the current range.
            val kgPicker = findViewById<MaterialNumberPicker>(R.id.kgPickerAtWeightPicker)
            val hgPicker = findViewById<MaterialNumberPicker>(R.id.hgPickerAtWeightPicker)
            kgPicker.apply {
                maxValue = AppConfig.MAX_WEIGHT
            }
            hgPicker.apply {
                maxValue = 9
            }
            kgPicker.value = kg
            hgPicker.value = hg
        }
    }
    @BindingAdapter("value")
    fun WeightPicker.setValue(value: LiveData<Float>?) {
        setValue(value?.value)
    }

    /**
     * An Int minimum has no hg part, so 45 is stored as 45.0.
     */
    @BindingAdapter("minValue")
    fun WeightPicker.setNewMinValue(value: Int) {
        minWeight = value.toFloat()
    }

    companion object {

        /**
         * JvmStatic lets the generated binding code call this getter statically.
         */
        @InverseBindingAdapter(attribute = "value", event = "valueAttrChanged")
        @JvmStatic
        fun WeightPicker.getValue(): Float? = getWeight()
    }
}
