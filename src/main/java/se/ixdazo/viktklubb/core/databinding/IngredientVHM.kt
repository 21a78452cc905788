/*
 * Wraps an ingredient and its formatted description as a list row. Delete and click events go to
 * callbacks that the owner assigns after construction.
 */
package se.ixdazo.viktklubb.core.databinding

import android.text.Spanned
import android.view.View
import androidx.compose.runtime.Stable
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitionBinding
import se.ixdazo.viktklubb.model.Ingredient

@Stable
data class IngredientVHM(
    val ingredient: Ingredient,
    val description: Spanned,
) : ViewHolderModel {

    var onDeleteClicked: ((IngredientVHM)->Unit)? = null
    var onItemClicked: ((IngredientVHM, Array<SharedElementTransitionBinding>)->Unit)? = null

    val name: String get() = ingredient.namePreferAlternative

    override fun isTheSame(other: ViewHolderModel): Boolean {
        // Rows count as the same item when their ingredients are equal. The content check also
        // compares description but ignores the body callbacks.
        return ingredient == (other as? IngredientVHM)?.ingredient
    }

    override fun isContentTheSame(other: ViewHolderModel): Boolean {
        return this == other
    }

    fun onItemClicked(view: View) {
        // Always passes an empty array, so handlers get no shared-element bindings from this path.
        onItemClicked?.invoke(this, emptyArray())
    }

    fun onDeleteClicked() {
        onDeleteClicked?.invoke(this)
    }
}
