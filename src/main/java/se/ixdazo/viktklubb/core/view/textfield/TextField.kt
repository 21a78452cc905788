/*
 * A TextInputEditText subclass that adds nothing; its three constructors forward unchanged, so it
 * can be inflated from XML or built in code.
 */
package se.ixdazo.viktklubb.core.view.textfield

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/** The edit field inside the labeled text fields' TextInputLayout. */
class TextField : TextInputEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
