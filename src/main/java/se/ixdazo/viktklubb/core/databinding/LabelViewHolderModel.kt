/*
 * Abstract base for label rows that can be clicked, keyed by string id. Subclasses inherit diffing
 * that compares title, text color resource, margins and gravity.
 */
package se.ixdazo.viktklubb.core.databinding

import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.compose.runtime.Stable

@Stable
abstract class LabelViewHolderModel(
    val id: String,
    val title: String,
    @ColorRes val textColorResId: Int,
    val margins: Margins,
    val gravity: Int =  Gravity.START,
) : ViewHolderModel {

    var onClicked: (()->Unit)? = null
    /**
     * Does nothing until the onClicked property is set.
     */
    fun onClicked() = onClicked?.invoke()

    override fun isTheSame(other: ViewHolderModel): Boolean {
        return this.id == (other as? LabelViewHolderModel)?.id
    }

    override fun isContentTheSame(other: ViewHolderModel): Boolean {
        // Inside with, this is the other model cast, or null. The null check makes every other
        // type differ, and fields declared in subclasses are never compared.
        return with((other as? LabelViewHolderModel)) {
            this != null &&
                this.title == this@LabelViewHolderModel.title &&
                this.textColorResId == this@LabelViewHolderModel.textColorResId &&
                this@LabelViewHolderModel.margins == this.margins &&
                this@LabelViewHolderModel.gravity == this.gravity
        }
    }
}
