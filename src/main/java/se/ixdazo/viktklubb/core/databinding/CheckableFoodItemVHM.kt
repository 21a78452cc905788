/*
 * Wraps a FoodItem as a checkable list row, deriving display values and view visibilities from it
 * and forwarding checkbox and row clicks to callbacks the owner assigns after construction. List
 * diffing identifies rows by their food item and compares content by data-class equality.
 */
package se.ixdazo.viktklubb.core.databinding

import android.text.Spanned
import android.view.View
import android.widget.CheckBox
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.databinding.bindings.TouchDelegateRectChange
import se.ixdazo.viktklubb.core.extensions.toVisibility
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitionBinding
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.FoodItem

data class CheckableFoodItemVHM(
    val foodItem: FoodItem,
    val description: Spanned,
    val checked: Boolean,
    val showRating: Boolean = true,
    val touchDelegateRectChange: TouchDelegateRectChange = TouchDelegateRectChange(
        -20,
        20,
        -30,
        30
    )
) : ViewHolderModel {
    /**
     * id and thumbnailUrl are read once at construction, while the getter-backed properties below
     * read foodItem on every access.
     */
    val id: Long = foodItem.id
    val name: String
        get() = foodItem.name
    val rating: Float
        get() = foodItem.ratingAverage
    val thumbnailUrl: String? = foodItem.image?.thumbnailUrl
    val isRecipe: Boolean
        get() = foodItem.isRecipe
    /**
     * The rating shows only for a recipe with a positive average and showRating on; for example, a
     * recipe averaging 0 stays GONE.
     */
    val ratingViewVisibility: Int
        get() = if (isRecipe && rating > 0 && showRating) View.VISIBLE else View.GONE
    val imageViewVisibility: Int
        get() = if (isRecipe) View.VISIBLE else View.GONE
    val isQuickKcal: Boolean
        get() = foodItem.quickLogItem
    val kcal: Float
        get() = foodItem.kcal
    val customizedBadgeVisibility: Int
        get() = foodItem.foodStatuses.customizedRecipe.toVisibility(true)
    /**
     * A customized recipe takes precedence: when customizedRecipe is set, the generic, favourite
     * and user-food icon conditions are all false.
     */
    val genericStatusIconVisibility: Int
        get() = (
            !foodItem.foodStatuses.customizedRecipe &&
                foodItem.foodStatuses.genericFoodstuff
            ).toVisibility(true)
    val favouriteStatusIconVisibility: Int
        get() = (
            !foodItem.foodStatuses.customizedRecipe &&
                foodItem.foodStatuses.favourite
            ).toVisibility(true)
    val userFoodStatusIconVisibility: Int
        get() = (
            !foodItem.foodStatuses.customizedRecipe &&
                foodItem.foodStatuses.userFood &&
                !foodItem.foodStatuses.quickKcal
            ).toVisibility(true)

    /**
     * Callbacks are vars outside the constructor, so equality and copy() ignore them, and a copy
     * has them null until they are reassigned.
     */
    var onCheckedChanged: ((CheckableFoodItemVHM, Boolean) -> Unit)? = null

    val onCheckboxClickedListener = View.OnClickListener { view ->
        val isChecked = (view as CheckBox).isChecked
        onCheckedChanged?.invoke(this, isChecked)
    }

    var onItemClicked: ((CheckableFoodItemVHM, SharedElementTransitions) -> Unit)? = null

    /**
     * A recipe passes the row's image view, paired with the shared transition name, so the
     * receiver can animate it; other items pass an empty set.
     */
    fun onItemClicked(view: View) {
        val transitions = if (isRecipe) {
            val imageView = view.findViewById<View>(R.id.imageViewAtFoodItemView)
            SharedElementTransitions.with(
                SharedElementTransitionBinding(
                    imageView,
                    view.context.getString(R.string.transition_name_food_image)
                )
            )
        } else {
            SharedElementTransitions.empty()
        }
        onItemClicked?.invoke(this, transitions)
    }

    /**
     * Rows match when their food items are equal, so a changed checked flag or description counts
     * as a content change rather than a new row.
     */
    override fun isTheSame(other: ViewHolderModel): Boolean =
        foodItem == (other as? CheckableFoodItemVHM)?.foodItem

    override fun isContentTheSame(other: ViewHolderModel): Boolean =
        this == other
}
