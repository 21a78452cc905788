/*
 * Wraps an activity search result as a list row model, exposing its fields for binding and passing
 * row clicks to an optional callback. Diffing treats two rows as the same item when their search
 * results are equal, and as unchanged only when searchResult, position and description all match.
 */
package se.ixdazo.viktklubb.core.databinding

import android.text.Spanned
import se.ixdazo.viktklubb.model.ActivitySearchResult

data class ActivitySearchResultViewHolderModel(
    val searchResult: ActivitySearchResult,
    val position: Int,
    val description: Spanned
): ViewHolderModel {

    /**
     * Not in the data class equality, so swapping callbacks never marks a row changed; when null,
     * clicks do nothing.
     */
    var onItemClicked: ((model: ActivitySearchResultViewHolderModel) -> Unit)? = null

    val modelId: String = searchResult.id.toString()
    val name: String get() = searchResult.name
    val isStrength: Boolean get() = searchResult.isStrength
    val isCardio: Boolean get() = searchResult.isCardio
    val kcalBurnedIn30Minutes: Float get() = searchResult.kcalBurnedIn30Minutes

    fun onItemClicked() {
        onItemClicked?.invoke(this)
    }

    override fun isTheSame(other: ViewHolderModel): Boolean =
        searchResult == (other as? ActivitySearchResultViewHolderModel)?.searchResult
    override fun isContentTheSame(other: ViewHolderModel): Boolean = this == other
}
