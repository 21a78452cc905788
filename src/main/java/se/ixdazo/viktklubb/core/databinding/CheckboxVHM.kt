/*
 * Holds one checkbox row carrying a Parcelable payload and reports the box's new checked state,
 * with that payload, to an assignable callback.
 */
package se.ixdazo.viktklubb.core.databinding

import android.graphics.Typeface
import android.os.Parcelable
import android.view.View
import android.widget.CheckBox

data class CheckboxVHM<T : Parcelable>(
    val title: String,
    val id: String = title,
    val item: T,
    val checked: Boolean,
    val margins: Margins = Margins(),
    val padding: Padding = Padding(),
    val indeterminate: Boolean = false,
    val font: Typeface? = null
) : ViewHolderModel {
    var onCheckedChanged: ((item: T, checked: Boolean) -> Unit)? = null

    val onClickListener = View.OnClickListener { view ->
        onCheckedChanged?.invoke(item, (view as CheckBox).isChecked)
    }

    /**
     * Without an explicit id, rows with equal titles are treated as the same item, since id
     * defaults to title.
     */
    override fun isTheSame(other: ViewHolderModel): Boolean =
        id == (other as? CheckboxVHM<*>)?.id

    override fun isContentTheSame(other: ViewHolderModel): Boolean =
        this == other
}
