/*
 * Adapts generic DropdownItem values to a dropdown: the selected slot shows selectedText in
 * view_dropdown_selected_item, and the open list shows dropdownItemText in a newly inflated row.
 * It also keeps the item list so callers can map an item back to its position, for example to
 * preselect it.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem

class DefaultDropdownAdapter(context: Context, items: List<DropdownItem<*>>) : ArrayAdapter<DropdownItem<*>> (context, R.layout.view_dropdown_selected_item, items)  {
    /**
     * Holds the same list passed to the constructor, which is the list getItemPosition searches.
     */
    private val adapterItems: List<DropdownItem<*>> = items

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val dropdownData = getItem(position)

        val view = super.getView(position, convertView, parent) as TextView

        view.text = dropdownData?.selectedText

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val dropdownData = getItem(position)

        val view = LayoutInflater.from(context)
		        .inflate(R.layout.view_simple_spinner_dropdown_item, parent, false) as TextView

        view.text = dropdownData?.dropdownItemText

        return view
    }

    /**
     * Matches with equals on DropdownItem and returns the first matching index, or -1 when the
     * item is absent.
     */
    fun getItemPosition(item: DropdownItem<*>): Int = adapterItems.indexOf(item)
}
