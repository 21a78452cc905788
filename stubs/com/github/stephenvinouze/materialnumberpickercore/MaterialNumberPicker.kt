// Stand-in for MaterialNumberPicker (com.github.StephenVinouze:MaterialNumberPicker, published on
// JitPack only, not served here). The library's picker is a styled android.widget.NumberPicker; the
// app uses only what NumberPicker itself offers (value, minValue, maxValue, setOnValueChangedListener)
// and the range a layout gives it (the library's mnpMinValue and mnpMaxValue attributes).
package com.github.stephenvinouze.materialnumberpickercore

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import se.ixdazo.viktklubb.R

open class MaterialNumberPicker : NumberPicker {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { readRange(attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { readRange(attrs) }

    private fun readRange(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaterialNumberPicker)
        maxValue = a.getInteger(R.styleable.MaterialNumberPicker_mnpMaxValue, maxValue)
        minValue = a.getInteger(R.styleable.MaterialNumberPicker_mnpMinValue, minValue)
        a.recycle()
    }
}
