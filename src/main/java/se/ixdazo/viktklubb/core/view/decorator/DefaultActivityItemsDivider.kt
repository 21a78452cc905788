/*
 * Draws a divider only between two adjacent children that both have the activity item container
 * id. No line follows the last such row or touches other row types.
 */
package se.ixdazo.viktklubb.core.view.decorator

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import se.ixdazo.viktklubb.R

class DefaultActivityItemsDivider(context: Context, orientation: Int) : DefaultDividerItemDecorator(context, orientation) {

    override fun shouldDrawForPosition(position: Int, parent: RecyclerView): Boolean {
        val currentChild = parent.getChildAt(position)
        // Beyond the last child this is null, which the check below treats as no divider.
        val nextChild = parent.getChildAt(position + 1)
        return currentChild.id == R.id.activityItemContainer && (nextChild != null && nextChild.id == R.id.activityItemContainer)
    }
}
