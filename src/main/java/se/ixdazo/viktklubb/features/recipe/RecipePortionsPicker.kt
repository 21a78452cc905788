/*
 * Shows a portion count in a label between minus and plus buttons, and lets data binding read and
 * write it as a Float. The label text is the only place the value is stored. Each click parses the
 * text, steps it by 1 or 0.5 within the limits, and writes it back through updateInput, which also
 * notifies the inverse binding listener. The limits and half-step mode come from XML attributes,
 * and binding adapters can override them later.
 */
package se.ixdazo.viktklubb.features.recipe

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import kotlin.jvm.JvmStatic

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.utils.NumberFormatter

private const val MIN_VALUE_DEFAULT = 0f
private const val MAX_VALUE_DEFAULT = 99f
private const val ALLOW_HALF_DEFAULT = false

/**
 * Stepper for a portion count, stepping by whole or half portions between a min and max value.
 * Supports two-way data binding through the `value` attribute.
 */
class RecipePortionsPicker : FrameLayout {

    /**
     * These binding adapters are member extensions, and each one ignores a null bound value and
     * keeps the current setting.
     */
    class RecipePortionsPickerBindings {

        @BindingAdapter("valueAttrChanged")
        fun RecipePortionsPicker.setInverseBindingListener(listener: InverseBindingListener?) {
            inverseBindingListener = listener
        }

        @BindingAdapter("value")
        fun RecipePortionsPicker.setValue(value: Float?) {
            value?.let {
                updateInput(it)
            }
        }

        @BindingAdapter("minValue")
        fun RecipePortionsPicker.setMinValue(value: Float?) {
            value?.let {
                minValue = it
            }
        }

        @BindingAdapter("allowHalf")
        fun RecipePortionsPicker.setValue(allowHalf: Boolean?) {
            allowHalf?.let {
                this.allowHalf = it
            }
        }

        companion object {
            /**
             * Reads the bound value back from the label text, so it always matches what
             * updateInput last displayed.
             */
            @JvmStatic
            @InverseBindingAdapter(attribute = "value", event = "valueAttrChanged")
            fun RecipePortionsPicker.getValue(): Float = parseInput()
        }

    }

    private val minusButtonAtRecipePortionsPicker by lazy {
        findViewById<ImageView>(R.id.minusButtonAtRecipePortionsPicker)
    }
    private val plusButtonAtRecipePortionsPicker by lazy {
        findViewById<ImageView>(R.id.plusButtonAtRecipePortionsPicker)
    }
    private val valueLabelAtRecipePortionsPicker by lazy {
        findViewById<TextView>(R.id.valueLabelAtRecipePortionsPicker)
    }
    private var inverseBindingListener: InverseBindingListener? = null
    private var minValue: Float = MIN_VALUE_DEFAULT
    private var maxValue: Float = MAX_VALUE_DEFAULT
    private var allowHalf: Boolean = ALLOW_HALF_DEFAULT

    private val nf = NumberFormatter()

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Attributes are read only when the view is inflated from XML, and the typed array is
        // recycled once it has been read.
        attrs?.let {
            with(
                getContext().obtainStyledAttributes(
                    it, R.styleable.RecipePortionsPicker
                )
            ) {
                minValue = this.getFloat(R.styleable.RecipePortionsPicker_minValue, MIN_VALUE_DEFAULT)
                maxValue = this.getFloat(R.styleable.RecipePortionsPicker_maxValue, MAX_VALUE_DEFAULT)
                allowHalf = this.getBoolean(R.styleable.RecipePortionsPicker_allowHalf, ALLOW_HALF_DEFAULT)
                recycle()
            }
        }
        // The layout must be inflated before the listeners are attached, because the lazy
        // findViewById lookups resolve children of this layout.
        inflate(context, R.layout.view_recipe_portions_picker, this)
        minusButtonAtRecipePortionsPicker.setOnClickListener {
            onMinusClicked()
        }
        plusButtonAtRecipePortionsPicker.setOnClickListener {
            onPlusClicked()
        }
    }

    fun updateInput(value: Float) {
        val previous = parseInput()
        // Equal values are skipped, so a bound value that already matches the label neither
        // rewrites the text nor fires onChange again. Values set here are not clamped to the min
        // or max.
        if (previous != value) {
            valueLabelAtRecipePortionsPicker.text = nf.formatNumber(value, maximumFractionDigits = 1)
            inverseBindingListener?.onChange()
        }
    }

    private fun onMinusClicked() {
        // Example: with the label at 1, minValue 0 and whole steps, the result is 0, which is
        // kept; from 0 the step gives -1 and the click is ignored.
        val newValue = parseInput() - if (allowHalf) { 0.5f } else { 1f}
        if (newValue < minValue) {
            return
        }
        updateInput(newValue)
    }

    private fun onPlusClicked() {
        val newValue = parseInput() + if (allowHalf) { 0.5f } else { 1f }
        // With allowHalf, 98.5 plus 0.5 reaches the default max of 99 and is accepted; one more
        // click exceeds it and does nothing.
        if (newValue > maxValue) {
            return
        }
        updateInput(newValue)
    }

    fun parseInput(): Float {
        // A comma decimal separator becomes a dot, so "2,5" reads as 2.5, and an empty or
        // unparsable label counts as 0.
        return valueLabelAtRecipePortionsPicker.text.toString().replace(",", ".").toFloatOrNull() ?: 0f
    }

}
