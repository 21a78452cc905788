/*
 * Measures and places its visible children in rows, and starts a new row when the next child would
 * overflow the content width. Children marked GONE take no space, but INVISIBLE ones still do.
 * onMeasure and onLayout each run the same greedy wrap test on their own, so the rows they find
 * match only while both tests stay in step. The gaps come from dimension resources, which are read
 * again on each access.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import se.ixdazo.viktklubb.R
import kotlin.math.max

/**
 * Lays its children out left to right and wraps to a new row when the next child does not fit,
 * keeping the flowlayout_*_padding gaps between children and rows.
 */
open class FlowLayout : ViewGroup {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private val horizontalSpacing: Int get() = resources.getDimensionPixelSize(R.dimen.flowlayout_horizontal_padding)
    private val verticalSpacing: Int get() = resources.getDimensionPixelSize(R.dimen.flowlayout_vertical_padding)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // An UNSPECIFIED width means there is no limit, so every child lands on one row.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight

        var rowWidth = 0
        var rowHeight = 0
        var usedWidth = 0
        var height = 0
        for (child in visibleChildren()) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val childWidth = child.measuredWidth
            // A child starts a new row only if the row already holds one, so a child wider than
            // maxWidth still gets a row to itself. Example: with maxWidth 100 and spacing 8,
            // widths 40, 40 and 30 give rows 88 and 30 wide.
            if (rowWidth > 0 && rowWidth + horizontalSpacing + childWidth > maxWidth) {
                height += rowHeight + verticalSpacing
                rowWidth = 0
                rowHeight = 0
            }
            rowWidth += if (rowWidth > 0) horizontalSpacing + childWidth else childWidth
            rowHeight = max(rowHeight, child.measuredHeight)
            usedWidth = max(usedWidth, rowWidth)
        }
        height += rowHeight

        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (child in visibleChildren()) {
            // This is the same test as in onMeasure: x already holds the row width plus one gap,
            // so rows break where measurement counted them; change both tests together.
            if (x > paddingLeft && x + child.measuredWidth > maxRight) {
                x = paddingLeft
                y += rowHeight + verticalSpacing
                rowHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + horizontalSpacing
            rowHeight = max(rowHeight, child.measuredHeight)
        }
    }

    private fun visibleChildren(): List<View> =
        (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }
}
