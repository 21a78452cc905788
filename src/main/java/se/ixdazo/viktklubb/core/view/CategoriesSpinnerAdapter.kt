/*
 * Adapts category items to a Spinner: the closed spinner shows each item's selectedText in the
 * layout passed to the constructor, while the open list shows dropdownItemText in a fixed dropdown
 * row layout. Both views are cast to TextView, so each layout's root must be a TextView.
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

class CategoriesSpinnerAdapter(context: Context, items: List<CategorySpinnerItemModel>,
                               spinnerButtonItemLayoutResId: Int) : ArrayAdapter<CategorySpinnerItemModel>(context, spinnerButtonItemLayoutResId, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val dropdownData = getItem(position)

        val view = super.getView(position, convertView, parent) as TextView

        view.text = dropdownData?.selectedText

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val dropdownData = getItem(position)

        // A new row is inflated on every call, so convertView is not reused for dropdown rows.
        val view = LayoutInflater.from(context)
                .inflate(R.layout.view_simple_spinner_dropdown_item, parent, false) as TextView

        view.text = dropdownData?.dropdownItemText

        return view
    }
}
