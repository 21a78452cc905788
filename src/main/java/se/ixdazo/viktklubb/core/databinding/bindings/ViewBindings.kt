/*
 * Data binding adapters that let layout XML set a view's size, margins, padding, selected state,
 * background colour, an end constraint and a larger touch area. Each adapter ignores a null
 * argument and leaves the view unchanged. The adapters are instance member extensions, so
 * generated binding code reaches them through a DataBindingComponent that supplies a ViewBindings
 * object. The size and margin adapters edit the current layout params and hand them back through
 * setLayoutParams, which makes the view request a new layout.
 */
package se.ixdazo.viktklubb.core.databinding.bindings

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import kotlin.math.roundToInt
import se.ixdazo.viktklubb.core.databinding.Margins
import se.ixdazo.viktklubb.core.databinding.Padding
import se.ixdazo.viktklubb.core.extensions.dpToPx

@Suppress("unused")
class ViewBindings {

    /**
     * layoutParams is read without a null check, so the view must already carry layout params when
     * this is bound.
     */
    @BindingAdapter("android:layout_width")
    fun View.setLayoutWidth(width: Int?) {
        width?.let {
            layoutParams = layoutParams.apply { this.width = width }
        }
    }
    @BindingAdapter("layout_height")
    fun View.setLayoutHeight(height: Int?) {
        height?.let {
            layoutParams = layoutParams.apply { this.height = height }
        }
    }
    /**
     * The Float overload rounds the pixel size to the nearest int, so 48.6f becomes 49.
     */
    @BindingAdapter("app:layout_width")
    fun View.setLayoutWidth(width: Float?) {
        width?.let {
            layoutParams = layoutParams.apply { this.width = it.roundToInt() }
        }
    }
    @BindingAdapter("app:layout_height")
    fun View.setLayoutHeight(height: Float?) {
        height?.let {
            layoutParams = layoutParams.apply { this.height = it.roundToInt() }
        }
    }
    /**
     * This does nothing when the view's layout params are not MarginLayoutParams. The other margin
     * adapters use the same guard.
     */
    @BindingAdapter("marginStart")
    fun View.setMarginStart(size: Int?) {
        size?.let {
            val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.let { params ->
                params.marginStart = it
                setLayoutParams(params)
            }
        }
    }
    @BindingAdapter("marginEnd")
    fun View.setMarginEnd(size: Int?) {
        size?.let {
            val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.let { params ->
                params.marginEnd = size
                setLayoutParams(params)
            }
        }
    }
    @BindingAdapter("marginTop")
    fun View.setMarginTop(size: Int?) {
        size?.let {
            val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.let { params ->
                params.topMargin = it
                setLayoutParams(params)
            }
        }
    }
    @BindingAdapter("marginBottom")
    fun View.setMarginBottom(size: Int?) {
        size?.let {
            val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.let { params ->
                params.bottomMargin = it
                setLayoutParams(params)
            }
        }
    }
    @BindingAdapter("selected")
    fun View.setSelectedState(selected: Boolean?) {
        selected?.let {
            isSelected = selected
        }
    }
    /*
    set the constraint of end side of this view to its parent margin end
     */
    @BindingAdapter("constraint_parent_margin_end")
    fun View.setConstraintMarginEnd(margin: Int?) {
        // Cloning the parent's constraints keeps every other constraint in place, and applyTo
        // writes the whole set back. The view needs a real id for connect to target it, and the
        // margin is in pixels.
        val parentView = parent
        if(margin == null || parentView !is ConstraintLayout) return
        val set = ConstraintSet().apply { clone(parentView) }
        set.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin)
        set.applyTo(parentView)
    }
    @BindingAdapter("backgroundColor")
    fun View.setBgColor(@ColorInt color: Int?) {
        color?.let { setBackgroundColor(it) }
    }
    @BindingAdapter("padding")
    fun View.applyPadding(padding: Padding?) {
        padding?.let { setPadding(it.paddingStart, it.paddingTop, it.paddingEnd, it.paddingBottom) }
    }
    @BindingAdapter("margins")
    fun View.applyMargins(margins: Margins?) {
        margins?.let { margin ->
            val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.let { params ->
                params.run {
                    topMargin = margin.marginTop
                    bottomMargin = margin.marginBottom
                    // Start and end from Margins go into the left and right fields here, not into
                    // marginStart and marginEnd.
                    leftMargin = margin.marginStart
                    rightMargin = margin.marginEnd
                }
                setLayoutParams(params)
            }
        }
    }
    /**
     * Each edge of the hit rectangle, in parent coordinates, is moved by the dpToPx value of the
     * matching field. The result becomes the parent's single TouchDelegate, so binding this on two
     * siblings leaves only the later one active.
     */
    @BindingAdapter("touchDelegateChange")
    fun View.applyTouchDelegateChange(change: TouchDelegateRectChange?) {
        change?.let {
            // The work is posted so that the hit rect is read after layout, when the view has its
            // real position.
            post {
                val delegateArea = Rect()
                getHitRect(delegateArea)
                delegateArea.top += dpToPx(it.top)
                delegateArea.left += dpToPx(it.left)
                delegateArea.bottom += dpToPx(it.bottom)
                delegateArea.right += dpToPx(it.right)
                (parent as? View)?.touchDelegate = TouchDelegate(delegateArea, this)
            }
        }
    }
}
