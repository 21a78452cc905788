package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represent the different states a food (recipe/foodstuff) can have, each food can
 * have multiple states by updating the boolean value to true respectively.
 */
@Parcelize
data class FoodStatuses(

    /**
     * True if the food is a generic foodstuff i.e you can search for foodstuffs with only the name
     * for example "Banana"
     */
    val genericFoodstuff: Boolean = false,

    /**
     * True if the food is a favourite.
     */
    val favourite: Boolean = false,

    /**
     * True if the food is a user foodstuff or a user recipe.
     */
    val userFood: Boolean = false,

    /**
     * True if the food is a recipe customized by a user.
     */
    val customizedRecipe: Boolean = false,

    /**
     * True if the food is a quick kcal
     */
    val quickKcal: Boolean = false,
) : Parcelable
