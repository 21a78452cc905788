package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * The category spinner of a toolbar; DropdownBindings gives it a ToolbarDropdownCategoriesAdapter
 * and binds its selected value.
 */
class ToolbarCategoriesDropdown : AppCompatSpinner {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
