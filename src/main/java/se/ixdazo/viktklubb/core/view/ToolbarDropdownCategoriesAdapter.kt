/*
 * Supplies CategorySpinnerItemModel items to a toolbar spinner, showing selectedText on the closed
 * button and dropdownItemText in the open list.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.databinding.CategorySpinnerItemModel
import se.ixdazo.viktklubb.core.extensions.pxToDp

class ToolbarDropdownCategoriesAdapter(
    context: Context,
    items: List<CategorySpinnerItemModel>
) : ArrayAdapter<CategorySpinnerItemModel>(
    context,
    R.layout.view_toolbar_dropdown_button,
    R.id.labelAtToolbarDropdownButton,
    items
) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        // The superclass inflates or reuses the button layout and fills its label; the next lines
        // then replace that text.
        val view = super.getView(position, convertView, parent)
        val labelView: TextView = view.findViewById(R.id.labelAtToolbarDropdownButton)
        labelView.text = item?.selectedText
        item?.dropdownButtonTextSize?.let {
            // The item's size goes through pxToDp and is then set through textSize, which TextView
            // reads as scaled pixels.
            labelView.textSize = pxToDp(it).toFloat()
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        // Inflated anew for every row, so convertView is never reused here.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_simple_spinner_dropdown_item, parent, false) as TextView
        view.text = item?.dropdownItemText
        return view
    }
}
