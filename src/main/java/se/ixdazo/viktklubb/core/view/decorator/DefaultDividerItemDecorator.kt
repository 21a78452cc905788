/*
 * Sets the orientation from the constructor and draws a divider after every attached child.
 * Subclasses narrow this by overriding the position check.
 */
package se.ixdazo.viktklubb.core.view.decorator

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

open class DefaultDividerItemDecorator(context: Context, orientation: Int) : BaseDividerItemDecorator(context) {

    init {
        // Goes through the validating setter, so an invalid value fails at construction.
        this.orientation = orientation
    }

    override fun shouldDrawForPosition(position: Int, parent: RecyclerView): Boolean = true
}
