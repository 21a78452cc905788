/*
 * Draws one divider drawable from the theme's list divider after each attached RecyclerView child,
 * horizontal or vertical by orientation. Subclasses choose which children get a visible line
 * through shouldDrawForPosition. getItemOffsets reserves the divider's thickness after every item,
 * and onDraw paints into that gap. Optional left and right values replace the computed horizontal
 * edges of vertical-mode lines.
 */
package se.ixdazo.viktklubb.core.view.decorator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

abstract class BaseDividerItemDecorator(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Reused for each child's bounds so no Rect is allocated per draw pass.
     */
    private val mBounds = Rect()

    protected var divider: Drawable? = null
    /**
     * When set, this is an absolute x coordinate that replaces the left edge, not an amount added
     * to it.
     */
    var leftPadding: Int? = null
    var rightPadding: Int? = null
    var orientation: Int = LinearLayout.VERTICAL
        set(orientation) {
            // Any value other than the two LinearLayout constants throws IllegalArgumentException
            // and leaves the old value.
            require(!(orientation != LinearLayout.HORIZONTAL && orientation != LinearLayout.VERTICAL)) { "Invalid orientation. It should be either LinearLayout.HORIZONTAL or LinearLayout.VERTICAL" }
            field = orientation
        }

    init {
        val typedValue = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        // The drawing and offset code dereference this with !!, so they assume the theme defines a
        // list divider.
        divider = typedValue.getDrawable(0)
        typedValue.recycle()
    }

    override fun onDraw(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, recyclerView, state)
        // Without a layout manager there are no laid-out children to measure.
        if (recyclerView.layoutManager == null) {
            return
        }
        if (orientation == LinearLayout.VERTICAL) {
            drawVertical(canvas, recyclerView)
        } else {
            drawHorizontal(canvas, recyclerView)
        }
    }

    /**
     * Receives the index among currently attached child views, not the adapter position.
     */
    abstract fun shouldDrawForPosition(position: Int, parent: RecyclerView): Boolean

    private fun drawVertical(canvas: Canvas, recyclerView: RecyclerView) {
        canvas.save()
        var left: Int
        var right: Int

        // With clipping on, lines stay inside the padding and drawing is clipped to that area.
        // Otherwise they span the full width.
        if (recyclerView.clipToPadding) {
            left = recyclerView.paddingLeft
            right = recyclerView.width - recyclerView.paddingRight
            canvas.clipRect(left,
                recyclerView.paddingTop,
                right,
                recyclerView.height - recyclerView.paddingBottom)
        } else {
            left = 0
            right = recyclerView.width
        }
        if (leftPadding != null) {
            left = leftPadding!!
        }
        if (rightPadding != null) {
            right = rightPadding!!
        }

        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            if (shouldDrawForPosition(i, recyclerView)) {

                val child = recyclerView.getChildAt(i)
                recyclerView.getDecoratedBoundsWithMargins(child, mBounds)

                // The line sits at the bottom of the item's decorated bounds and follows its
                // translation. With a bottom of 200, translationY 10.4 and a 2 px divider, it
                // covers 208 to 210.
                val bottom = mBounds.bottom + child.translationY.roundToInt()
                val top = bottom - divider!!.intrinsicHeight
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(canvas)
            }
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, recyclerView: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int
        if (recyclerView.clipToPadding) {
            top = recyclerView.paddingTop
            bottom = recyclerView.height - recyclerView.paddingBottom
            canvas.clipRect(recyclerView.paddingLeft,
                top,
                recyclerView.width - recyclerView.paddingRight,
                bottom)
        } else {
            top = 0
            bottom = recyclerView.height
        }
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            if (shouldDrawForPosition(i, recyclerView)) {
                val child = recyclerView.getChildAt(i)
                recyclerView.layoutManager?.getDecoratedBoundsWithMargins(child, mBounds)
                val right = mBounds.right + child.translationX.roundToInt()
                val left = right - divider!!.intrinsicWidth
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(canvas)
            }
        }
        canvas.restore()
    }

    /**
     * Space is reserved after every item, even where shouldDrawForPosition later skips the line,
     * so spacing stays even.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == LinearLayout.VERTICAL) {
            outRect.set(0, 0, 0, divider!!.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider!!.intrinsicWidth, 0)
        }
    }
}
