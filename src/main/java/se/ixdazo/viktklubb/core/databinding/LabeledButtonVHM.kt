/*
 * Describes a list row with an optional label and icon and a titled button, and passes button
 * clicks to a callback that can be set after construction.
 */
package se.ixdazo.viktklubb.core.databinding

import android.graphics.drawable.Drawable

data class LabeledButtonVHM(
    val id: String = "LabeledButtonVHM",
    val labelText: String? = null,
    val icon: Drawable? = null,
    val buttonTitle: String,
    val margins: Margins = Margins()
): ViewHolderModel {

    var onButtonClicked: (() -> Unit)? = null

    override fun isTheSame(other: ViewHolderModel): Boolean = id == (other as? LabeledButtonVHM)?.id

    /**
     * Data-class equality ignores onButtonClicked because it is declared in the body rather than
     * the constructor.
     */
    override fun isContentTheSame(other: ViewHolderModel): Boolean = this == other

    fun onButtonClicked() {
        onButtonClicked?.invoke()
    }
}
