// Stand-in for IndeterminateCheckBox (com.github.sevar83:indeterminate-checkbox, published on JitPack
// only, not served here): a check box with a third, indeterminate state. state is true (checked),
// false (unchecked) or null (indeterminate, shown half transparent); a tap on an indeterminate box
// checks it. Only the members the app calls.
package com.buildware.widget.indeterm

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

open class IndeterminateCheckBox : AppCompatCheckBox {

    fun interface OnStateChangedListener {
        fun onStateChanged(checkBox: IndeterminateCheckBox, state: Boolean?)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var indeterminate = false
    private var listener: OnStateChangedListener? = null

    var state: Boolean?
        get() = if (indeterminate) null else isChecked
        set(value) {
            if (value == state) return
            indeterminate = value == null
            alpha = if (indeterminate) INDETERMINATE_ALPHA else 1f
            if (value != null) super.setChecked(value)
            notifyStateChanged()
        }

    fun setOnStateChangedListener(listener: OnStateChangedListener?) {
        this.listener = listener
    }

    // Also called by the super constructor, before this class's fields are set up.
    override fun setChecked(checked: Boolean) {
        val before = state
        if (indeterminate) {
            indeterminate = false
            alpha = 1f
        }
        super.setChecked(checked)
        if (before != checked) notifyStateChanged()
    }

    override fun toggle() {
        if (indeterminate) isChecked = true else super.toggle()
    }

    private fun notifyStateChanged() {
        listener?.onStateChanged(this, state)
    }

    private companion object {
        const val INDETERMINATE_ALPHA = 0.5f
    }
}
