/*
 * Binds one food item row in a compact list. Getters derive the name, rating, kcal and view
 * visibilities from foodItem for data binding. Click handlers turn view events into calls on
 * optional callbacks that the owner sets after construction. isTheSame and isContentTheSame let a
 * list diff decide whether two models are the same row and whether that row must be rebound.
 */
package se.ixdazo.viktklubb.core.databinding

import android.text.Spanned
import android.view.View
import android.widget.ImageView

import androidx.annotation.Keep

import no.oblera.vektklubb.R

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitionBinding
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.FoodItem

@Keep
data class CompactFoodItemVHM(
    val foodItem: FoodItem,
    val description: Spanned,
    var isFastLogged: Boolean = false,
    val showFastLogButton: Boolean = false,
    val backgroundColor: Int? = null,
    val logEventOrigin: EventOrigin = EventOrigin.search("Search")

) : ViewHolderModel {

    /**
     * Computed once at construction from foodItem, unlike the getters below; null when the item
     * has no image.
     */
    val thumbnailUrl = foodItem.image?.thumbnailUrl

    override fun isTheSame(other: ViewHolderModel): Boolean {
        // Identity is the wrapped food item alone, so two models for the same item count as the
        // same row even if description or fast-log state differ.
        val item = other as? CompactFoodItemVHM ?: return false
        return foodItem == item.foodItem
    }

    override fun isContentTheSame(other: ViewHolderModel): Boolean {
        // Data-class equality covers only constructor properties, so callbacks and thumbnailUrl
        // never affect it, while a change to isFastLogged does.
        return other as? CompactFoodItemVHM == this
    }

    val name get() = foodItem.name

    val rating: Float get() = foodItem.ratingAverage

    val isRecipe get() = foodItem.isRecipe

    /**
     * Shown only for recipes with a positive average: a recipe rated 0 keeps it hidden, and so
     * does a non-recipe rated 4.5.
     */
    val ratingViewVisibility get() = if (isRecipe && rating > 0) View.VISIBLE else View.GONE

    val imageViewVisibility get() = if (isRecipe) View.VISIBLE else View.GONE

    val fastLogButtonVisibility get() = if (showFastLogButton) View.VISIBLE else View.GONE

    /**
     * Set by the owner after construction; while null, the matching click does nothing.
     */
    var onFastLogSelected: ((CompactFoodItemVHM) -> Unit)? = null
    var onFastLogDeselected: ((CompactFoodItemVHM) -> Unit)? = null

    var onItemClicked: ((CompactFoodItemVHM, sharedElements: SharedElementTransitions) -> Unit)? = null

    val kcal get() = foodItem.kcal

    val isQuickKcal get() = foodItem.quickLogItem

    fun onItemClicked(view: View) {
        val foodImageView = view.findViewById<ImageView>(se.ixdazo.viktklubb.R.id.imageViewAtFoodItemView)
        // Only recipes show the food image, so only they pass it as a shared element for the
        // transition; other items pass an empty set.
        val sharedElements = if (isRecipe)
            SharedElementTransitions.with(SharedElementTransitionBinding(foodImageView, view.context.getString(R.string.transition_name_food_image)))
        else
            SharedElementTransitions.empty()

        onItemClicked?.invoke(this, sharedElements)
    }

    fun onFastLogButtonClicked(button: View) {
        // The selection flips before the callback runs, so a handler reading button.isSelected
        // sees the new state; a button that was selected leads to onFastLogDeselected.
        if (button.isSelected) {
            button.isSelected = !button.isSelected
            onFastLogDeselected?.invoke(this)
        } else {
            button.isSelected = !button.isSelected
            onFastLogSelected?.invoke(this)
        }
    }
}
