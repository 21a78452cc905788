/*
 * Room table row for a food shown in recent search results, holding what a result list needs:
 * name, brand, amount, unit, kcal, image and flags. The unique index allows one row per name and
 * search resource type. LatestSearchDao writes these rows with REPLACE and reads them newest first
 * by lastDisplayed.
 */
package se.ixdazo.viktklubb.core.localdatabase

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodStatuses
import se.ixdazo.viktklubb.model.SearchResourceType
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Because of this unique index, inserting a second row with the same name and type under REPLACE
 * deletes the old row, even when its foodId differs.
 */
@Entity(indices = [Index(value = ["name", "searchResourceType"], unique = true)])
data class LatestFoodSearch(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val foodId: Long,
    val name: String,
    val brand: String? = null,
    val searchResourceType: SearchResourceType,
    val lastDisplayed: Date,
    val amount: Float,
    val localUnitName: String,
    val kcal: Float,
    val imageUrl: String?,
    val mealCategory: SectionCategory? = null,
    val favourite: Boolean = false,
    val userFood: Boolean = false,
    val genericFoodstuff: Boolean = false,
) {
    /**
     * Has no backing field, so it is rebuilt from the three flag columns on each read and is not
     * stored itself.
     */
    val foodStatuses: FoodStatuses
        get() =
            FoodStatuses(
                genericFoodstuff = genericFoodstuff,
                favourite = favourite,
                userFood = userFood,
            )
}
