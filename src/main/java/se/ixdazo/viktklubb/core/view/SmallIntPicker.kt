/*
 * Shows an integer in a label between minus and plus buttons and lets data binding read and write
 * it both ways. The label text is the only store of the value: getInt parses it, setInt rewrites
 * it and then fires the stored inverse-binding listener, and the buttons step it by one through
 * setInt. The bounds come from XML attributes and are checked only by the button handlers, so
 * setInt accepts any value.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import se.ixdazo.viktklubb.R

class SmallIntPicker : FrameLayout {
    private var maxValue: Int = 99
    private var minValue: Int = 0
    /**
     * Resolved lazily, so the lookup runs only after init has inflated the layout into this frame.
     */
    private val minusButtonAtSmallIntPicker: ImageView by lazy {
        findViewById(R.id.minusButtonAtSmallIntPicker)
    }
    private val plusButtonAtSmallIntPicker: ImageView by lazy {
        findViewById(R.id.plusButtonAtSmallIntPicker)
    }
    private val valueLabelAtSmallIntPicker: TextView by lazy {
        findViewById(R.id.valueLabelAtSmallIntPicker)
    }
    private var inverseBindingListener: InverseBindingListener? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * Attributes are read before inflation, so the bounds are set before any click can happen;
     * when attrs is null the defaults 0 and 99 stay.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val styledAttrs = this.context.obtainStyledAttributes(
                it, R.styleable.SmallIntPicker
            )
            minValue = styledAttrs.getInt(R.styleable.SmallIntPicker_minValue, 0)
            maxValue = styledAttrs.getInt(R.styleable.SmallIntPicker_maxValue, 99)
            styledAttrs.recycle()
        }
        inflate(context, R.layout.view_small_int_picker, this)
        minusButtonAtSmallIntPicker.setOnClickListener { onMinusClicked() }
        plusButtonAtSmallIntPicker.setOnClickListener { onPlusClicked() }
    }

    fun setInt(value: Int) {
        // Skipping equal values keeps a write from binding from coming back as a change event.
        if (getInt() != value) {
            valueLabelAtSmallIntPicker.text = value.toString()
            inverseBindingListener?.onChange()
        }
    }

    private fun onMinusClicked() {
        // With the label at 0 and minValue 0, this computes -1 and returns without a change.
        val currentValue = getInt() - 1
        if (currentValue < minValue) return
        setInt(currentValue)
    }

    private fun onPlusClicked() {
        // With the label at 99 and maxValue 99, this computes 100 and returns without a change.
        val currentValue = getInt() + 1
        if (currentValue > maxValue) return
        setInt(currentValue)
    }

    /**
     * Empty or non-numeric label text reads as 0.
     */
    fun getInt(): Int = valueLabelAtSmallIntPicker.text.toString().toIntOrNull() ?: 0

    class SmallIntPickerBindings {

        @BindingAdapter("value")
        fun SmallIntPicker.setValue(value: Int?) {
            value?.let {
                setInt(it)
            }
        }

        @BindingAdapter("valueAttrChanged")
        fun SmallIntPicker.setInverseBindingListener(inverseBindingListener: InverseBindingListener?) {
            this.inverseBindingListener = inverseBindingListener
        }

        companion object {
            @JvmStatic
            @InverseBindingAdapter(attribute = "value", event = "valueAttrChanged")
            fun SmallIntPicker.getValue(): Int = getInt()
        }
    }
}
