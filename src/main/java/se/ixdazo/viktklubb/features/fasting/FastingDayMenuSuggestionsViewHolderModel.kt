/*
 * Bundles an optional background color with three nullable click callbacks, and each no-argument
 * click function forwards to its matching callback, doing nothing while that callback is unset.
 */
package se.ixdazo.viktklubb.features.fasting

import se.ixdazo.viktklubb.core.databinding.ViewHolderModel

class FastingDayMenuSuggestionsViewHolderModel(
    val backgroundColor: Int? = null
) : ViewHolderModel {
    var onReadMoreAboutDietClicked: (() -> Unit)? = null
    var onBrowseHandpickedRecipesClicked: (() -> Unit)? = null
    var onBrowseSnacksClicked: (() -> Unit)? = null

    override fun isTheSame(other: ViewHolderModel) = other is FastingDayMenuSuggestionsViewHolderModel
    /**
     * This is not a data class, so equality compares references and a new instance always counts
     * as changed content.
     */
    override fun isContentTheSame(other: ViewHolderModel) = other == this

    fun onReadMoreAboutDietClicked() {
        onReadMoreAboutDietClicked?.invoke()
    }

    fun onBrowseHandpickedRecipesClicked() {
        onBrowseHandpickedRecipesClicked?.invoke()
    }

    fun onBrowseSnacksClicked() {
        onBrowseSnacksClicked?.invoke()
    }
}
