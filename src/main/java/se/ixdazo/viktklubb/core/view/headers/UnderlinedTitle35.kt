/*
 * An UnderlinedTitle variant that supplies view_underlined_title35 as its layout and finds its
 * label and subtitle by that layout's ids.
 */
package se.ixdazo.viktklubb.core.view.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.view.CountingTextView
import se.ixdazo.viktklubb.core.view.UnderlinedTitle

/** An underlined title in the Title35 style, with an optional subtitle. */
class UnderlinedTitle35 : UnderlinedTitle {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Each read repeats the findViewById lookup, so the ids here must exist in the layout that
     * layoutResId names, or the view is not found.
     */
    override val textView: CountingTextView get() = findViewById(R.id.labelAtUnderlinedTitle35View)
    override val subtitle: TextView get() = findViewById(R.id.subtitleAtUnderlinedTitle35View)
    override val layoutResId: Int get() = R.layout.view_underlined_title35
}
