/*
 * Backs the foodstuff creation list with three row models, a macronutrient summary, a
 * grams-per-milliliter field and a grams-per-unit field. getItemViewType maps each model class to
 * its own layout resource. For list diffing, each model counts as the same item as any model of
 * its own class, and its content is unchanged when data-class equality holds.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

import android.view.View
import androidx.lifecycle.MutableLiveData
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.databinding.BaseDataBindingAdapter
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.core.databinding.validators.TextFieldFloatValidator
import se.ixdazo.viktklubb.core.extensions.dpToPx
import se.ixdazo.viktklubb.model.MacronutrientsGrams

class FoodstuffCreatorAdapter : BaseDataBindingAdapter() {

    data class MacronutrientsVHM(
        val fatGramsText: String,
        val carbsGramsText: String,
        val proteinGramsText: String,
        val alcoholGramsText: String,
        val grams: MacronutrientsGrams
    ) : ViewHolderModel {
        /**
         * Declared in the body, so it is left out of equals; swapping only the listener leaves
         * isContentTheSame true.
         */
        var onEditButtonClickListener: View.OnClickListener? = null

        /**
         * The check is by class alone, so any two macronutrient rows count as the same item and
         * only isContentTheSame tells their values apart.
         */
        override fun isTheSame(other: ViewHolderModel): Boolean = other is MacronutrientsVHM

        override fun isContentTheSame(other: ViewHolderModel): Boolean = this == other
    }

    data class GramsPerMilliliterVHM(
        val labelText: String? = null,
        val valueValidator: TextFieldFloatValidator,
        val hintText: String? = null,
        val textFieldWidth: Int = BaseDataBindingAdapter.dpToPx(120)
    ) : ViewHolderModel {
        override fun isTheSame(other: ViewHolderModel): Boolean = other is GramsPerMilliliterVHM

        override fun isContentTheSame(other: ViewHolderModel): Boolean = this == other
    }

    data class GramsPerUnitVHM(
        val labelText: String? = null,
        val textData: MutableLiveData<String> = MutableLiveData(),
        val hintText: String? = null,
        val inputType: Int? = null,
        val textFieldWidth: Int = BaseDataBindingAdapter.dpToPx(120)
    ) : ViewHolderModel {
        override fun isTheSame(other: ViewHolderModel): Boolean = other is GramsPerUnitVHM

        override fun isContentTheSame(other: ViewHolderModel): Boolean = this == other
    }

    /**
     * The layout resource id itself serves as the view type; any other model falls back to the
     * base adapter.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MacronutrientsVHM -> R.layout.view_create_foodstuff_macronutrients_item
        is GramsPerMilliliterVHM -> R.layout.view_create_foodstuff_grams_per_milliliter
        is GramsPerUnitVHM -> R.layout.view_create_foodstuff_grams_per_unit
        else -> super.getItemViewType(position)
    }
}
