/*
 * Gives BaseUnderlinedHeadline its layout resource and the label and subtitle views found in it.
 * The three constructors only pass through to the base class, so the view can be built in code or
 * inflated from XML, with or without a default style attribute.
 */
package se.ixdazo.viktklubb.core.view.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.view.BaseUnderlinedHeadline
import se.ixdazo.viktklubb.core.view.CountingTextView

/**
 * Each lookup goes through findViewById again, so these ids must exist in the layout named by
 * layoutResId.
 */
class UnderlinedHeadline2 : BaseUnderlinedHeadline {
    constructor(context: Context) :
        super(context)

    constructor(context: Context, attrs: AttributeSet) :
        super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    /**
     * The element with this id must be a CountingTextView, or reading this property fails with a
     * ClassCastException.
     */
    internal override val textView: CountingTextView get() = findViewById(R.id.labelAtUnderlinedHeadline2View)
    internal override val subtitle: TextView get() = findViewById(R.id.subtitleAtUnderlinedHeadline2View)
    internal override val layoutResId: Int get() = R.layout.view_underlined_headline2
}
