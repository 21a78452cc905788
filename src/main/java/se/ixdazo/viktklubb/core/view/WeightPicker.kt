/*
 * Weight input built from two number pickers, one for whole units and one for the decimal digit,
 * inflated into this frame. Both getWeight and the change listeners rebuild the weight by joining
 * the two picker values as "whole.digit" and parsing the result. For example, 72 and 5 give 72.5f.
 * Each picker change reports the old and new weight to pickerListener, and minWeight pushes lower
 * bounds onto both pickers.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker
import org.koin.core.component.KoinComponent
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.intPart
import se.ixdazo.viktklubb.core.extensions.singleDigitFractionPart

class WeightPicker : FrameLayout, KoinComponent {

    internal val kgPickerAtWeightPicker: MaterialNumberPicker by lazy { findViewById(R.id.kgPickerAtWeightPicker) }
    internal val hgPickerAtWeightPicker: MaterialNumberPicker by lazy { findViewById(R.id.hgPickerAtWeightPicker) }

    /**
     * The minimal allowed weight.
     * If the new value is higher than the currently selected weight, the selected weight is changed to
     * the new minimum too.
     */
    var minWeight: Float? = null
        set(value) {
            field = value
            // Setting null stores null but leaves the pickers' current minimums unchanged.
            if (value != null) {
                kgPickerAtWeightPicker.minValue = value.intPart()
                // Each picker gets its own minimum on its own, so the decimal picker's lower bound
                // applies whatever whole value is selected.
                hgPickerAtWeightPicker.minValue = value.singleDigitFractionPart()
            }
        }

    var pickerListener: WeightPickerListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        init(context)
    }

    fun getWeight() : Float {
        return (kgPickerAtWeightPicker.value.toString() +"." + hgPickerAtWeightPicker.value.toString()).toFloat()
    }

    private fun init(context: Context) {
        View.inflate(context, R.layout.view_weight_picker, this)
        // With wrapping off, scrolling past either end stops instead of jumping between the
        // maximum and the minimum.
        kgPickerAtWeightPicker.wrapSelectorWheel = false
        // Keeps the pickers' children from taking focus
        kgPickerAtWeightPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        hgPickerAtWeightPicker.wrapSelectorWheel = false
        hgPickerAtWeightPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        // Only the changed part differs between the two weights, because the other picker's
        // current value is used for both. For example, whole 72→73 with digit 5 reports (72.5,
        // 73.5).
        kgPickerAtWeightPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            val oldWeight = (oldVal.toString() +"." + hgPickerAtWeightPicker.value.toString()).toFloat()
            val weight = (newVal.toString() +"." + hgPickerAtWeightPicker.value.toString()).toFloat()
            pickerListener?.onWeightChanged(oldWeight, weight)
        }
        hgPickerAtWeightPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            val oldWeight = (kgPickerAtWeightPicker.value.toString() +"." + oldVal.toString()).toFloat()
            val weight = (kgPickerAtWeightPicker.value.toString() +"." + newVal.toString()).toFloat()
            pickerListener?.onWeightChanged(oldWeight, weight)
        }
    }

    /**
     * Listener the host sets through pickerListener. It is called once per change on either
     * picker.
     */
    interface WeightPickerListener {
        /**
         * Triggered when the value of the picker changed.
         */
        fun onWeightChanged(previousWeight: Float, weight: Float)
    }
}
