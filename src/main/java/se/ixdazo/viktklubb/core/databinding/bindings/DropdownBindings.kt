/*
 * Binds a Spinner's selection in both directions and feeds item lists into spinners and dropdown
 * views. A bound value is looked up in the spinner's ArrayAdapter and selected without animation,
 * and its position is stored in the view tag. The selection listener compares each new position
 * with that tag and calls the inverse binding listener only on a difference. Data binding then
 * reads selectedItem through the companion getter. The list adapters turn a null list into an
 * empty one before passing it on.
 */
package se.ixdazo.viktklubb.core.databinding.bindings

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.databinding.CategorySpinnerItemModel
import se.ixdazo.viktklubb.core.view.CategoriesSpinnerAdapter
import se.ixdazo.viktklubb.core.view.Dropdown
import se.ixdazo.viktklubb.core.view.ToolbarCategoriesDropdown
import se.ixdazo.viktklubb.core.view.ToolbarDropdownCategoriesAdapter

@Suppress("unused")
class DropdownBindings {

    /**
     * A null listener removes any item-selected listener instead of installing one.
     */
    fun Spinner.setSpinnerInverseBindingListener(inverseBindingListener: InverseBindingListener?) {
        inverseBindingListener?.let { bindingListener ->
            this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // Positions written by setSpinnerValue are already in the tag, so those
                    // selections are not reported back; a null view is not reported either.
                    if (view != null && tag != position) {
                        tag = position
                        bindingListener.onChange()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        } ?: run {
            this.onItemSelectedListener = null
        }
    }

    /**
     * The adapter must be an ArrayAdapter, or the cast throws ClassCastException. A value not in
     * the adapter gives position -1, which is passed to setSelection and stored as the tag.
     */
    fun Spinner.setSpinnerValue(value: Any) {
        adapter?.let { spinnerAdapter ->
            @Suppress("UNCHECKED_CAST")
            val spinnerAdapterTyped = spinnerAdapter as ArrayAdapter<Any>
            spinnerAdapterTyped.getPosition(value).also { position ->
                setSelection(position, false)
                tag = position
            }
        }
    }

    @BindingAdapter("selectedValue")
    fun Spinner.setSelectedValue(selectedValue: Any?) {
        // A null value leaves the current selection as it is.
        selectedValue ?: return
        setSpinnerValue(selectedValue)
    }

    @BindingAdapter("selectedValueAttrChanged")
    fun Spinner.setInverseBindingListener(inverseBindingListener: InverseBindingListener?) {
        setSpinnerInverseBindingListener(inverseBindingListener)
    }

    @BindingAdapter("categories")
    @Deprecated(
        message = "use itemsToolbarCategories instead"
    )
    /**
     * A null list gives an adapter with no entries.
     */
    fun Spinner.setCategories(entries: List<CategorySpinnerItemModel>?) {
        adapter = CategoriesSpinnerAdapter(
            context,
            entries ?: emptyList(),
            R.layout.view_spinner_item
        )
    }

    @BindingAdapter("itemsToolbarCategories")
    fun ToolbarCategoriesDropdown.setToolbarCategories(entries: List<CategorySpinnerItemModel>?) {
        setAdapter(ToolbarDropdownCategoriesAdapter(context, entries ?: emptyList()))
    }

    @BindingAdapter("items")
    fun Dropdown.setItems(items: List<DropdownItem<*>>?) {
        // Null becomes an empty list before it reaches the Dropdown.
        setDropdownItems(items ?: emptyList())
    }

    companion object {
        @InverseBindingAdapter(attribute = "selectedValue", event = "selectedValueAttrChanged")
        @JvmStatic
        fun Spinner.getSelectedValue(): Any? {
            // Returns the spinner's current item, or null when nothing is selected.
            return this.selectedItem
        }
    }
}
