/*
 * A parcelable search hit for a favourite foodstuff that can be turned into the general
 * FoodSearchResult.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavouriteFoodstuffSearchResult(
    val id: Long,
    val name: String,
    val brandName: String,
    val kcalPer100g: Float,
    val isFavourite: Boolean,
    val foodType: FoodType
) : Parcelable {

    /**
     * Fills the fields this type has no data for with fixed values: zeros, null and an empty list.
     * It also passes 100F and the given gram unit, and always uses SearchResourceType.FOODSTUFF.
     */
    fun toFoodSearchResult(gramUnit: AmountUnit): FoodSearchResult {
        // The first status flag is true only for a system foodstuff with a blank brand name, so a
        // whitespace-only brand counts as blank. The next two flags come from isFavourite and
        // foodType.isUserFood(), and the last two are always false.
        return FoodSearchResult(
            id,
            name,
            brandName,
            SearchResourceType.FOODSTUFF,
            kcalPer100g,
            0F,
            0,
            0F,
            null,
            gramUnit,
            emptyList(),
            100F,
            isFavourite,
            foodType,
            FoodStatuses(
                foodType == FoodType.SYSTEM_FOODSTUFF && brandName.isBlank(),
                isFavourite,
                foodType.isUserFood(),
                false,
                false
            )
        )
    }
}
