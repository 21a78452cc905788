// Stand-in for MaterialNumberPicker (com.github.StephenVinouze:MaterialNumberPicker, published on
// JitPack only, not served here). The library's picker is a styled android.widget.NumberPicker; the
// app uses only what NumberPicker itself offers (value, minValue, maxValue, setOnValueChangedListener).
package com.github.stephenvinouze.materialnumberpickercore

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

open class MaterialNumberPicker : NumberPicker {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
