/*
 * Models one food entry as a parcelable value that Android components can pass between them.
 * Identity rests on the id and foodId pair, while sorting uses the name. Computed properties sort
 * the entry into kinds (logged, recipe, foodstuff, quick kcal) and bundle its status flags. The
 * companion builds unlogged entries with id -1, fills one from BasicFoodData, or returns an empty
 * recipe sample.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.ixdazo.viktklubb.features.logging.BasicFoodData

@Parcelize
data class FoodItem(
    val id: Long,
    val menuItemId: Long = id,
    val foodId: Long,
    val name: String,
    val brandName: String,
    val foodType: FoodType,
    val amount: Float,
    val cookingTimeInMinutes: Int? = null,
    val portions: Float? = null,
    val position: Int,
    val unit: AmountUnit,
    val kcal: Float,
    val macronutrientsPerUnit: MacronutrientsPerUnit,
    val energyDistribution: EnergyDistribution,
    val macronutrientsGrams: MacronutrientsGrams,
    val quickLogItem: Boolean,
    val favourite: Boolean = false,
    val searchResourceType: SearchResourceType,
    val image: FoodImage? = null,
    val ratingAverage: Float,
    val recipeCopyInfo: Recipe.CopyInfo? = null
) : Parcelable, Comparable<FoodItem> {
    /**
     * Only id and foodId are compared, so two items that differ in name, amount or any other field
     * are still equal; hashCode uses the same two fields, which keeps the pair consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is FoodItem &&
            other.id == this.id &&
            other.foodId == this.foodId
    }

    override fun hashCode(): Int {
        // Items with the same difference share a hash: foodId 10 with id 3 and foodId 8 with id 1
        // both hash 7. This is allowed, because equal items always produce the same difference.
        return foodId.minus(id).hashCode()
    }

    /**
     * Names are compared with String ordering, which is case sensitive. Two items with the same
     * name compare as 0 even when equals treats them as different.
     */
    override fun compareTo(other: FoodItem): Int = name.compareTo(other.name)

    /**
     * newInstance sets id to -1, so items built there report as not logged until a real id is
     * copied in.
     */
    val isLogged: Boolean get() = id != -1L

    val isRecipe: Boolean get() = searchResourceType == SearchResourceType.RECIPE

    val isFoodstuff: Boolean get() = searchResourceType == SearchResourceType.FOODSTUFF

    val isQuickKcal: Boolean get() = quickLogItem

    val loggedItemType: LoggedItemType
        get() {
            // The quick kcal flag takes priority over the resource type.
            return when {
                isQuickKcal -> LoggedItemType.CONSUMED_KCAL
                else -> searchResourceType.toLoggedItemType()
            }
        }

    val isUserFood: Boolean get() = foodType.isUserFood()

    val foodStatuses: FoodStatuses
        get() {
            // The arguments are positional, so their order must match the FoodStatuses
            // constructor. The first flag is true only for a system foodstuff with a blank brand
            // name.
            return FoodStatuses(
                foodType == FoodType.SYSTEM_FOODSTUFF && brandName.isBlank(),
                favourite,
                foodType.isUserFood(),
                recipeCopyInfo?.copyType == Recipe.CopyType.HIDDEN_COPY,
                quickLogItem,
            )
        }

    companion object {
        fun newInstance(
            foodId: Long,
            unit: AmountUnit,
            foodType: FoodType
        ): FoodItem {
            // menuItemId falls back to its default, which is id, so it is also -1 here.
            return FoodItem(
                id = -1,
                foodId = foodId,
                name = "",
                brandName = "",
                kcal = 0f,
                amount = 0f,
                unit = unit,
                position = 0,
                ratingAverage = 0f,
                searchResourceType = SearchResourceType.FOODSTUFF,
                quickLogItem = false,
                macronutrientsPerUnit = MacronutrientsPerUnit.newInstance(),
                energyDistribution = EnergyDistribution.newInstance(),
                macronutrientsGrams = MacronutrientsGrams.newInstance(),
                foodType = foodType
            )
        }

        fun withFoodItemBasicData(foodData: BasicFoodData): FoodItem {
            // selectedUnit!! throws if the unit is null. The copy replaces id with foodItemId but
            // keeps menuItemId at -1 from newInstance, because copy does not recompute defaults. A
            // null resource type becomes FOODSTUFF.
            return newInstance(
                foodId = foodData.foodId,
                unit = foodData.selectedUnit!!,
                foodType = foodData.foodType
            ).copy(
                id = foodData.foodItemId,
                name = foodData.foodName,
                brandName = foodData.brandName,
                amount = foodData.amount,
                quickLogItem = foodData.isQuickKcal,
                searchResourceType = foodData.searchResourceType ?: SearchResourceType.FOODSTUFF,
                image = foodData.image,
                recipeCopyInfo = foodData.recipeCopyInfo
            )
        }

        /**
         * The id is 0 rather than -1, so isLogged is true for this sample.
         */
        fun emptyMock(): FoodItem {
            return FoodItem(
                id = 0,
                menuItemId = 0,
                foodId = 0,
                name = "",
                brandName = "",
                kcal = 0f,
                amount = 0f,
                portions = null,
                unit = AmountUnit("", ""),
                position = 0,
                ratingAverage = 0f,
                searchResourceType = SearchResourceType.RECIPE,
                quickLogItem = false,
                macronutrientsPerUnit = MacronutrientsPerUnit.newInstance(),
                energyDistribution = EnergyDistribution.newInstance(),
                macronutrientsGrams = MacronutrientsGrams.newInstance(),
                favourite = true,
                foodType = FoodType.SYSTEM_RECIPE
            )
        }
    }
}
