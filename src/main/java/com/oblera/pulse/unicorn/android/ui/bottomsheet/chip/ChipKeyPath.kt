/*
 * A clickable key-path label that removes itself from a FlexboxLayout. Clicking it first reports
 * its key path to the listener and then takes itself out of the flexbox. Both setupKeyPathChip and
 * setFlexboxParent must run before the first click, because the click handler reads lateinit
 * fields and would throw UninitializedPropertyAccessException.
 */
package com.oblera.pulse.unicorn.android.ui.bottomsheet.chip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.oblera.pulse.unicorn.R

class ChipKeyPath @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var keyPath: String
    lateinit var keyPathChipRemovedListener: OnKeyPathChipRemoved
    lateinit var flexbox: FlexboxLayout

    init {
        initViews()
    }

    private fun initViews() {
        // Passing true attaches the inflated chip layout as a child of this LinearLayout, which
        // findViewById in setupKeyPathChip relies on.
        LayoutInflater.from(context)
            .inflate(R.layout.pulse_unicorn_chip_key_path, this, true)
        orientation = VERTICAL
        this.setOnClickListener {
            val parent = flexbox
            // The listener runs before removeView, so while it runs the chip is still a child of
            // the flexbox.
            keyPathChipRemovedListener.onKeyPathChipRemoved(keyPath)
            parent.removeView(this)
        }
    }

    fun setupKeyPathChip(keyPath: String, keyPathChipRemovedListener: OnKeyPathChipRemoved) {
        this.keyPath = keyPath
        findViewById<TextView>(R.id.chip_key_path_name).text = keyPath
        this.keyPathChipRemovedListener = keyPathChipRemovedListener
    }

    fun setFlexboxParent(flexbox: FlexboxLayout) {
        this.flexbox = flexbox
    }
}
