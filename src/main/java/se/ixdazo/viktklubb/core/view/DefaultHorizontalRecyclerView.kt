/*
 * A BaseRecyclerView whose only change is the orientation it reports, HORIZONTAL; its constructors
 * pass their arguments straight through.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A horizontal list with the BaseRecyclerView setup (layout manager, attributes). */
class DefaultHorizontalRecyclerView : BaseRecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * A getter that yields RecyclerView.HORIZONTAL on every read.
     */
    override val orientation: Int get() = RecyclerView.HORIZONTAL
}
