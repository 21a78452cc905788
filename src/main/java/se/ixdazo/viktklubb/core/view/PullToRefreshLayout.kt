/*
 * A SwipeRefreshLayout whose spinner colors are set to the primary color and black in both
 * constructors.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import se.ixdazo.viktklubb.R

class PullToRefreshLayout : SwipeRefreshLayout {
    constructor(context: Context) : super(context) { setupColors(context) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { setupColors(context) }

    private fun setupColors(context: Context) {
        val core_primary = ContextCompat.getColor(context, R.color.core_primary)
        val core_black = ContextCompat.getColor(context, R.color.core_black)
        // The spinner steps through these colors in order, so listing the pair twice makes it
        // alternate between primary and black.
        setColorSchemeColors(core_primary, core_black, core_primary, core_black)
    }
}
