/*
 * Backs one food item row in a day's section, with an optional checkbox and an optional fast-log
 * button at its end. Getters derive text, visibility and margin values for data binding from
 * foodItem and the two show flags. Click handlers and the checked field forward user actions to
 * callbacks set by the owner. Click and fast-log callbacks also carry the row's section category
 * and day date. isTheSame and isContentTheSame serve list diffing.
 */
package se.ixdazo.viktklubb.core.databinding

import android.text.Spanned
import android.view.View
import android.widget.ImageView

import androidx.annotation.Keep
import androidx.databinding.Observable
import androidx.databinding.ObservableField

import no.oblera.vektklubb.R

import se.ixdazo.viktklubb.core.extensions.dpToPx
import se.ixdazo.viktklubb.core.extensions.getObservableFieldValue
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitionBinding
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.SectionCategory

@Keep
data class FoodItemViewHolderModel(
    val foodItem: FoodItem,
    val description: Spanned,
    var isFastLogged: Boolean = false,
    private val category: SectionCategory,
    private val dayDate: Date,
    private val showCheckBox: Boolean = false,
    private val showFastLogButton: Boolean = false

) : ViewHolderModel {

    /**
     * String key taken from the food item's id.
     */
    val modelId = foodItem.id.toString()

    val thumbnailUrl = foodItem.image?.thumbnailUrl

    override fun isTheSame(other: ViewHolderModel): Boolean {
        // Rows match on the wrapped food item alone, whatever their section, day or flags.
        val item = other as? FoodItemViewHolderModel ?: return false
        return foodItem == item.foodItem
    }

    override fun isContentTheSame(other: ViewHolderModel): Boolean {
        // Equality includes the private category, dayDate and show flags, so the same item placed
        // in another section or on another day counts as changed content.
        return other as? FoodItemViewHolderModel == this
    }

    val name get() = foodItem.name

    val rating: Float get() = foodItem.ratingAverage

    val isRecipe get() = foodItem.isRecipe

    val ratingViewVisibility get() = if (isRecipe && rating > 0) View.VISIBLE else View.GONE

    val imageViewVisibility get() = if (isRecipe) View.VISIBLE else View.GONE

    /**
     * Starts as true, and the callback runs only when set later changes the value, not for this
     * initial value. Assigning a new field to checked would not carry this callback.
     */
    var checked: ObservableField<Boolean> = ObservableField(true).apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // A null value is dropped, so onCheckedChanged only ever receives true or false.
                // The callback reads onCheckedChanged at change time, so it still works even
                // though that property is declared below.
                val value = sender.getObservableFieldValue<Boolean?>() ?: return

                onCheckedChanged?.invoke(value)
            }
        })
    }

    val checkboxVisibility get() = if (showCheckBox) View.VISIBLE else View.GONE

    val fastLogButtonVisibility get() = if (showFastLogButton) View.VISIBLE else View.GONE

    /**
     * Hidden only when neither control is shown; showCheckBox true with showFastLogButton false
     * keeps it visible.
     */
    val endControlVisibility get() = if (!showCheckBox && !showFastLogButton) View.GONE else View.VISIBLE

    var onCheckedChanged: ((Boolean) -> Unit)? = null

    /**
     * Both fast-log callbacks receive the section and day this row was built with.
     */
    var onFastLogSelected: ((FoodItemViewHolderModel, SectionCategory, Date) -> Unit)? = null
    var onFastLogDeselected: ((FoodItemViewHolderModel, SectionCategory, Date) -> Unit)? = null

    var onItemClicked: ((FoodItemViewHolderModel, SectionCategory, Date, sharedElements: SharedElementTransitions) -> Unit)? = null


    val isQuickKcal get() = foodItem.quickLogItem

    val kcal get() = foodItem.kcal

    val isLogged get() = foodItem.isLogged

    /**
     * Uses 12 dp when no end control is shown and 50 dp otherwise, matching the cases of
     * endControlVisibility; dpToPx converts the value.
     */
    val textMarginEnd
        get() = if (!showCheckBox && !showFastLogButton) dpToPx(12) else dpToPx(50)

    fun onItemClicked(view: View) {
        val foodImageView = view.findViewById<ImageView>(se.ixdazo.viktklubb.R.id.imageViewAtFoodItemView)
        // Only recipes pass the image as a shared element; other items pass an empty set.
        val sharedElements = if (isRecipe)
            SharedElementTransitions.with(SharedElementTransitionBinding(foodImageView, view.context.getString(R.string.transition_name_food_image)))
        else
            SharedElementTransitions.empty()

        onItemClicked?.invoke(this, category, dayDate, sharedElements)
    }

    fun onFastLogButtonClicked(button: View) {

        // Flips the selection first, then calls the callback that matches the previous state,
        // passing this row's category and day.
        if (button.isSelected) {
            button.isSelected = !button.isSelected
            onFastLogDeselected?.invoke(this, category, dayDate)
        } else {
            button.isSelected = !button.isSelected
            onFastLogSelected?.invoke(this, category, dayDate)
        }
    }
}
