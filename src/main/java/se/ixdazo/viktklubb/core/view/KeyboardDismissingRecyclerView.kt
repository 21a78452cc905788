package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.util.AttributeSet

/** A vertical list that hides the keyboard when the user starts dragging it. */
class KeyboardDismissingRecyclerView : DefaultVerticalRecyclerView {
    constructor(context: Context) : super(context) { enableDismissKeyboardOnScroll() }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { enableDismissKeyboardOnScroll() }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        enableDismissKeyboardOnScroll()
    }
}
