/*
 * Describes a labeled dropdown row whose item list and current selection are kept in
 * MutableLiveData holders, so the row's view and its owner share the same data.
 */
package se.ixdazo.viktklubb.core.databinding

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem

data class LabeledDropdownVHM(
    val id: String = "LabeledDropdownVHM",
    val itemsData: MutableLiveData<List<DropdownItem<*>>>,
    val selectedItemData: MutableLiveData<DropdownItem<*>>,
    val labelText: String? = null,
    val padding: Padding = Padding(),
    val margins: Margins = Margins(),
    val dropdownWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    val backgroundColor: Int? = null
): ViewHolderModel {

    /**
     * A row of another type never matches; rows left with the default id always match each other.
     */
    override fun isTheSame(other: ViewHolderModel): Boolean = id == (other as? LabeledDropdownVHM)?.id

    /**
     * This compares the LiveData holders themselves, not the values they currently hold.
     */
    override fun isContentTheSame(other: ViewHolderModel): Boolean = this == other
}
