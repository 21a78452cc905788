/*
 * List row model for one ingredient: it is matched by its ingredient, compared by all constructor
 * values, and reports clicks to an owner-set callback.
 */
package se.ixdazo.viktklubb.core.databinding

import android.text.Spanned
import android.view.View
import androidx.annotation.Keep
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitionBinding
import se.ixdazo.viktklubb.model.Ingredient

@Keep
data class IngredientViewHolderModel constructor(
		val ingredient: Ingredient,
		val description: Spanned) : ViewHolderModel {
	var onItemClicked: ((IngredientViewHolderModel,
						 Array<SharedElementTransitionBinding>) -> Unit)? = null

	override fun isTheSame(other: ViewHolderModel): Boolean {
		return this.ingredient == (other as? IngredientViewHolderModel)?.ingredient
	}

	override fun isContentTheSame(other: ViewHolderModel) = this == other

	fun getName() = ingredient.name

	fun onItemClicked(view: View) {
		// Always passes an empty transition array, so the callback never gets a shared element
		// animation from this row.
		onItemClicked?.invoke(this, arrayOf<SharedElementTransitionBinding>())
	}
}
