/*
 * Wraps one food search result for a list row, exposing its values and visibility flags to the
 * layout. On a click it passes itself and any image transition to the callback the owner sets.
 */
package se.ixdazo.viktklubb.core.databinding

import android.text.Spanned
import android.view.View
import android.widget.ImageView
import androidx.annotation.Keep
import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitionBinding
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.FoodSearchResult

@Keep
data class FoodSearchResultViewHolderModel constructor(
		val searchResult: FoodSearchResult,
		val position: Int,
		val description: Spanned) : ViewHolderModel {
	val modelId: String = "${searchResult.id}"
	val thumbnailUrl: String? = searchResult.image?.thumbnailUrl
	var onItemClicked: ((FoodSearchResultViewHolderModel, SharedElementTransitions) -> Unit)? = null

	override fun isTheSame(other: ViewHolderModel): Boolean {
		// The safe cast gives null for any other model type, and that never matches the non-null
		// searchResult, so the rows differ.
		return searchResult == (other as? FoodSearchResultViewHolderModel)?.searchResult
	}

	override fun isContentTheSame(other: ViewHolderModel) = this == other

	fun getName() = searchResult.name
	fun getRating(): Float = searchResult.ratingAverage
	fun isRecipe(): Boolean { return searchResult.isRecipe() }
	/**
	 * Shown only for recipes rated above 0f; an unrated recipe or any non-recipe stays GONE.
	 */
	fun getRatingViewVisibility(): Int { return if (isRecipe() && getRating() > 0f) View.VISIBLE else View.GONE }
	fun getImageViewVisibility(): Int { return if (isRecipe()) View.VISIBLE else View.GONE }
	fun getKcal(): Float { return searchResult.kcal }

	fun onItemClicked(view: View) {
		// Only recipes get a shared image transition, using the row's image view and the
		// transition name string.
		val transitions = when (isRecipe()) {
			true -> view.run {
				val foodImage = findViewById<ImageView>(se.ixdazo.viktklubb.R.id.imageViewAtFoodItemView)
				val binding = SharedElementTransitionBinding(foodImage, context.getString(R.string.transition_name_food_image))
				SharedElementTransitions.with(binding)
			}
			else -> SharedElementTransitions.empty()
		}
		// If no callback is set, the click does nothing.
		onItemClicked?.invoke(this, transitions)
	}
}
