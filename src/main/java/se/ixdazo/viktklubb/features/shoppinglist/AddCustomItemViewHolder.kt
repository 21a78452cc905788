/*
 * Backs the list row where the user types a custom shopping item, passing non-empty text to the
 * onAddClicked callback.
 */
package se.ixdazo.viktklubb.features.shoppinglist

import android.view.View

import androidx.databinding.ObservableField

import se.ixdazo.viktklubb.core.databinding.ViewHolderModel

class AddCustomItemViewHolder : ViewHolderModel {
    val name = ObservableField<String>()

    var onAddClicked: ((String) -> Unit)? = null
    var onDoneClicked: (() -> Unit)? = null

    /**
     * Every instance counts as the same row, so a list diff treats this entry as one stable item.
     */
    override fun isTheSame(other: ViewHolderModel): Boolean {
        return other is AddCustomItemViewHolder
    }

    override fun isContentTheSame(other: ViewHolderModel): Boolean {
        return isTheSame(other)
    }

    /**
     * Null, empty or whitespace-only text is ignored and the callback is not called.
     */
    fun onAddClicked(button: View) {
        val name = this.name.get()
        if (!name.isNullOrBlank()) {
            onAddClicked?.invoke(name)
        }
    }

}
