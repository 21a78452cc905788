/*
 * Holds one recipe hit from a search and converts it to a FoodSearchResult with resource type
 * RECIPE.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecipeSearchResult(
    val id: Long,
    val name: String,
    val kcalPerPortion: Float,
    val ratingAverage: Float,
    val unit: AmountUnit,
    val isFavourite: Boolean,
    val image: FoodImage? = null,
    val foodType: FoodType
) : Parcelable {

    val isUserFood : Boolean
        get() = foodType == FoodType.USER_RECIPE

    /**
     * kcalPerPortion and ratingAverage fill their positions, other numeric positions get fixed
     * constants, and isFavourite goes in both directly and inside FoodStatuses, whose userFood
     * comes from foodType.isUserFood() rather than isUserFood above.
     */
    fun toFoodSearchResult() =
        FoodSearchResult(
            id,
            name,
            "",
            SearchResourceType.RECIPE,
            kcalPerPortion,
            0f,
            0,
            ratingAverage,
            image,
            unit,
            emptyList(),
            1f,
            isFavourite,
            foodType,
            FoodStatuses(
                favourite = isFavourite,
                userFood = foodType.isUserFood(),
            )
        )
}
