/*
 * Treats an app bar as expanded when its CoordinatorLayout behavior's top-and-bottom offset is
 * zero.
 */
package se.ixdazo.viktklubb.core.extensions

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

fun AppBarLayout.isExpanded(): Boolean {
    val behavior = (this.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
    val barBehavior = behavior as? AppBarLayout.Behavior
    // Without an AppBarLayout.Behavior the offset falls back to 0, so the bar reads as expanded.
    val currentOffset = barBehavior?.topAndBottomOffset ?: 0
    return currentOffset == 0
}
