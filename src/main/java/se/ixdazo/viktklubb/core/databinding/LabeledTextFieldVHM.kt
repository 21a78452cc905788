/*
 * Describes a labeled text field row whose text is kept in a MutableLiveData, with an optional
 * hint, input type, width and background color.
 */
package se.ixdazo.viktklubb.core.databinding

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData

data class LabeledTextFieldVHM(
    val id: String = "LabeledTextFieldVHM",
    val labelText: String? = null,
    val textData: MutableLiveData<String> = MutableLiveData(),
    val hintText: String? = null,
    val inputType: Int? = null,
    val padding: Padding = Padding(),
    val margins: Margins = Margins(),
    val textFieldWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    val backgroundColor: Int? = null
): ViewHolderModel {

    /**
     * Rows that keep the default id count as the same item, so several text fields in one list
     * need distinct ids.
     */
    override fun isTheSame(other: ViewHolderModel): Boolean = id == (other as? LabeledTextFieldVHM)?.id

    override fun isContentTheSame(other: ViewHolderModel): Boolean = this == other
}
