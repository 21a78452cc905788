/*
 * Combines a label TextView and a Dropdown, inflated from a layout, into one view whose text,
 * items, width and selection can be set directly or through data binding attributes. The label is
 * read from the "label" XML attribute at construction. Selection works both ways:
 * setDropdownSelectedItemData moves the dropdown to the LiveData's current item, and it installs a
 * listener that writes the user's choices back into that LiveData.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData

import org.joda.time.DateTime

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem

import timber.log.Timber

class LabeledDropdown : LinearLayout {

    constructor(context: Context) : super(context) { init(context, null) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(context, attrs) }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) { init(context, attrs) }

    /**
     * The lazy lookups wait to call findViewById until init has inflated the layout into this
     * view; looking the views up before inflation would find nothing.
     */
    private val labelAtLabeledDropdown by lazy { findViewById<TextView>(R.id.labelAtLabeledDropdown) }
    private val dropdownAtLabeledDropdown by lazy { findViewById<Dropdown>(R.id.dropdownAtLabeledDropdown) }

    fun init(context: Context, attrs: AttributeSet?) {
        // The layout is inflated with this view as its root, so the label and the dropdown become
        // children of this LinearLayout.
        inflate(context, R.layout.view_labeled_dropdown, this)

        attrs?.let {
            // With the one-argument constructor, attrs is null and this block is skipped, so the
            // label keeps whatever the layout defines.
            val typedArray = this.context.obtainStyledAttributes(it, R.styleable.LabeledTextField)
            val label = typedArray.getString(R.styleable.LabeledTextField_label)
            typedArray.recycle()

            // The label is hidden when the attribute is missing or empty.
            val labelVisibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
            setTextFieldLabelVisibility(labelVisibility)

            // An empty string is still applied, which clears any text the layout set.
            label?.let { text -> setLabelText(text) }
        }
    }

    private fun setTextFieldLabelVisibility(labelVisibility: Int) {
        labelAtLabeledDropdown.visibility = labelVisibility
    }

    fun setLabelText(text: String) {
        // Setting the same text again returns early, so repeated bindings with an unchanged value
        // leave the TextView untouched.
        if (labelAtLabeledDropdown.text?.toString() == text) return
        labelAtLabeledDropdown.text = text
    }

    fun setDropdownItems(items: List<DropdownItem<*>>) {
        dropdownAtLabeledDropdown.setDropdownItems(items)
    }

    fun setDropdownWidth(width: Int) {
        val params = dropdownAtLabeledDropdown.layoutParams
        params.width = width
        dropdownAtLabeledDropdown.layoutParams = params
    }

    /**
     * The listener is attached only on the first call. Later calls with a different LiveData only
     * move the selection, and the user's picks keep going to the LiveData captured by the first
     * call.
     */
    fun setDropdownSelectedItemData(selectedItemData: MutableLiveData<DropdownItem<*>>) {
        val selectedItem = selectedItemData.value
        if (dropdownAtLabeledDropdown.onItemSelectedListener == null) {
            dropdownAtLabeledDropdown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                // The first selection callback comes from the initial layout and is ignored
                private var initiated = false

                override fun onNothingSelected(parent: AdapterView<*>) {}

                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    if (initiated && view != null) {
                        // This view's own tag holds the last position written back, so a repeated
                        // callback for the same position returns here. For example, with tag 2, a
                        // callback for position 2 never reaches the LiveData.
                        if (tag == position) return

                        Timber.v("setDropdownSelectedItemData: ${DateTime.now()}, position: $position")

                        setTag(position)
                        val item = parent.getItemAtPosition(position) as DropdownItem<*>
                        // Skipping an equal value avoids notifying observers, which could bind the
                        // selection back into this method and loop.
                        if (selectedItemData.value == item) return
                        selectedItemData.value = item
                    }
                    initiated = true
                }
            }
        }
        // A null LiveData value leaves the dropdown's current selection as it is.
        selectedItem?.let {
            // This cast needs the dropdown's adapter to already be a DefaultDropdownAdapter, so
            // the items must be bound before a non-null selection.
            val position = (dropdownAtLabeledDropdown.adapter as DefaultDropdownAdapter).getItemPosition(it)
            dropdownAtLabeledDropdown.setSelection(position)
        }
    }

    /**
     * Binding adapters written as extensions on LabeledDropdown. Each one ignores a null value,
     * except label, which clears the text.
     */
    class LabeledDropdownBindings {

        @BindingAdapter(value = ["label"])
        fun LabeledDropdown.setLabel(label: String?) {
            // Visibility is not changed here, so a label hidden at construction stays hidden even
            // when a text is bound.
            label?.let { setLabelText(it) } ?: setLabelText("")
        }

        @BindingAdapter(value = ["dropdownWidth"])
        fun LabeledDropdown.setDropdownWidth(width: Int?) {
            width?.let { setDropdownWidth(it) }
        }

        @BindingAdapter(value = ["items"])
        fun LabeledDropdown.setItems(items: List<DropdownItem<*>>?) {
            items?.let { setDropdownItems(it) }
        }

        @BindingAdapter(value = ["selectedItem"])
        fun LabeledDropdown.setSelectedItem(selectedItemData: MutableLiveData<DropdownItem<*>>?) {
            selectedItemData?.let { setDropdownSelectedItemData(it) }
        }
    }
}
