/*
 * Draws a divider after every attached child except the last one, in the orientation given at
 * construction.
 */
package se.ixdazo.viktklubb.core.view.decorator

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

class SkipLastDividerItemDecorator(context: Context, orientation: Int) :
    BaseDividerItemDecorator(context) {

    init {
        this.orientation = orientation
    }

    override fun shouldDrawForPosition(position: Int, parent: RecyclerView): Boolean {
        // With 5 attached children, indices 0 to 3 get a line and index 4 does not.
        return position < parent.childCount - 1
    }
}
