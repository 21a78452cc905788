/*
 * Gives a FrameLayout the theme's selectable-item ripple as its foreground.
 */
package se.ixdazo.viktklubb.core.extensions

import android.util.TypedValue
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import org.koin.android.R

fun FrameLayout.setSelectableItemForeground() {
    val outValue = TypedValue()
    // Passing resolveRefs as true makes outValue.resourceId point to the drawable itself.
    context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
    foreground = ContextCompat.getDrawable(context, outValue.resourceId)
    // Clickable and focusable are set so the foreground shows pressed and focused states.
    isClickable = true
    isFocusable = true
}
