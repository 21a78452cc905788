/*
 * Adapts a FoodItem into a list row model for data binding. It turns the item and the constructor
 * flags into display values and View visibility constants, and it holds nullable click callbacks
 * that the row's handlers call with this model. List diffing uses two checks: isTheSame matches
 * rows by foodItem alone, and isContentTheSame uses data class equality over the constructor
 * properties. The callbacks are declared in the class body, so they take no part in equality.
 * Until a callback is assigned, the matching click does nothing.
 */
package se.ixdazo.viktklubb.core.databinding

import android.text.Spanned
import android.view.View
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.toVisibility
import se.ixdazo.viktklubb.model.FoodItem

data class FoodItemVHM(
    val foodItem: FoodItem,
    val description: Spanned,
    var isFastLogged: Boolean = false,
    val showFastLogButton: Boolean = false,
    private val showDeleteAction: Boolean = false,
    val backgroundColor: Int? = null,
    val logEventOrigin: EventOrigin,
    val fastLogEventOrigin: EventOrigin? = null,
    val showRating: Boolean = true,
    val compactMode: Boolean = true
) : ViewHolderModel {
    val thumbnailUrl = foodItem.image?.thumbnailUrl

    var onItemClicked: ((FoodItemVHM) -> Unit)? = null
    var onDeleteClicked: ((FoodItemVHM) -> Unit)? = null
    var onFastLogSelected: ((FoodItemVHM) -> Unit)? = null
    var onFastLogDeselected: ((FoodItemVHM) -> Unit)? = null

    /**
     * Data class equality covers only the constructor properties, so the mutable isFastLogged
     * counts but the callbacks and thumbnailUrl do not.
     */
    override fun isContentTheSame(other: ViewHolderModel) = this == other

    val name: String
        get() = foodItem.name

    val rating: Float
        get() = foodItem.ratingAverage

    /**
     * All three conditions must hold, so a recipe with a rating of 0 stays GONE, and so does any
     * non-recipe item whatever its rating.
     */
    val ratingViewVisibility: Int
        get() = if (showRating && isRecipe() && rating > 0) View.VISIBLE else View.GONE


    val imageCardVisibility: Int
        get() = if (isRecipe()) View.VISIBLE else View.GONE

    val imageVisibility: Int
        get() = if (foodItem.image != null) View.VISIBLE else View.GONE

    val placeholderVisibility: Int
        get() = if (foodItem.image == null) View.VISIBLE else View.GONE


    /**
     * The shared controls container stays visible while at least one of its two controls is shown.
     */
    val extraControlsVisibility: Int
        get() = if (showFastLogButton || showDeleteAction) View.VISIBLE else View.GONE

    val fastLogButtonVisibility: Int
        get() = if (showFastLogButton) View.VISIBLE else View.GONE

    val deleteActionVisibility: Int
        get() = if (showDeleteAction) View.VISIBLE else View.GONE

    val kcal: Float
        get() = foodItem.kcal

    val isQuickKcal: Boolean
        get() = foodItem.quickLogItem

    val customizedBadgeVisibility
        get() = foodItem.foodStatuses.customizedRecipe.toVisibility(true)

    /**
     * These status icons are hidden whenever customizedRecipe is true, leaving only the customized
     * badge for such items.
     */
    val genericStatusIconVisibility
        get() = foodItem.foodStatuses.let {
            (!it.customizedRecipe && it.genericFoodstuff).toVisibility(true)
        }

    val favouriteStatusIconVisibility
        get() = foodItem.foodStatuses.let {
            (!it.customizedRecipe && it.favourite ).toVisibility(true)
        }

    /**
     * Quick kcal items are excluded here, so a user food that is also quick kcal shows no user
     * food icon.
     */
    val userFoodStatusIconVisibility
        get() = foodItem.foodStatuses.let {
            (!it.customizedRecipe && it.userFood && !it.quickKcal).toVisibility(true)
        }

    override fun isTheSame(other: ViewHolderModel) = foodItem == (other as? FoodItemVHM)?.foodItem

    fun isRecipe(): Boolean = foodItem.isRecipe

    fun onItemClicked() {
        onItemClicked?.invoke(this)
    }

    fun onDeleteClicked() {
        onDeleteClicked?.invoke(this)
    }

    /**
     * The button's own selected state decides which callback runs, and it is flipped before the
     * callback is invoked, so a listener reading the button sees the new state; isFastLogged is
     * not changed here.
     */
    fun onFastLogButtonClicked(button: View) {
        with(button) {
            if (isSelected) {
                isSelected = !isSelected
                onFastLogDeselected?.invoke(this@FoodItemVHM)
            } else {
                isSelected = !isSelected
                onFastLogSelected?.invoke(this@FoodItemVHM)
            }
        }
    }

}
