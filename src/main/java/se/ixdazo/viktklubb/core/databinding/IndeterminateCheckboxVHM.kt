/*
 * Models one tri-state checkbox row, where a null checkedState means indeterminate; diffing keys
 * rows by id, which defaults to title.
 */
package se.ixdazo.viktklubb.core.databinding

import android.graphics.Typeface
import androidx.compose.runtime.Stable
import com.buildware.widget.indeterm.IndeterminateCheckBox

@Stable
data class IndeterminateCheckboxVHM(
    val title: String,
    val id: String = title,
    private val item: Any,
    val checkedState: Boolean? = false,

    val margins: Margins = Margins(),
    val padding: Padding = Padding(),
    val font: Typeface? = null,
) : ViewHolderModel {

    var onCheckedStateChanged: ((item: Any, state: Boolean?) -> Unit)? = null

    /**
     * Forwards each state change with the wrapped item. Nothing happens while
     * onCheckedStateChanged is null.
     */
    val onCheckedStateChangedListener = IndeterminateCheckBox.OnStateChangedListener { box, state ->
        onCheckedStateChanged?.invoke(item, state)
    }

    fun <T> getItem(): T = item as T

    override fun isTheSame(other: ViewHolderModel): Boolean {
        return id == (other as? IndeterminateCheckboxVHM)?.id
    }

    override fun isContentTheSame(other: ViewHolderModel): Boolean {
        // Data-class equality compares constructor fields only, so assigning the callback never
        // marks a row changed.
        return this == other
    }
}
