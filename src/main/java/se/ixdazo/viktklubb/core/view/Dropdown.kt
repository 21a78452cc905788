/*
 * A spinner whose items are set as a whole list: setDropdownItems wraps them in a new
 * DefaultDropdownAdapter and makes that the adapter.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem

/** A spinner of [DropdownItem]s, shown through a DefaultDropdownAdapter. */
class Dropdown : AppCompatSpinner {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setDropdownItems(items: List<DropdownItem<*>>) {
        // Each call builds a fresh adapter that replaces the previous one; the old adapter is not
        // updated in place.
        adapter = DefaultDropdownAdapter(context, items)
    }
}
