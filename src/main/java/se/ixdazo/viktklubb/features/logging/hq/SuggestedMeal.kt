/*
 * Holds one suggested meal (a day, its food items and an origin name), derives counts and calorie
 * totals from the items, and writes itself to and from an Android Parcel by hand. writeToParcel
 * and CREATOR must keep the same field order: id, day, item count, each item, then originName.
 */
package se.ixdazo.viktklubb.features.logging.hq

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import kotlinx.parcelize.parcelableCreator

data class SuggestedMeal(
    val id: String = UUID.randomUUID().toString(),
    val day: Date,
    val foodItems: List<FoodItem> = emptyList(),
    val originName: String = ""
) : Parcelable {

    val isYesterday: Boolean
        get() = day.isYesterday()

    val isNotEmpty: Boolean
        get() = foodItems.any()

    val recipesCount: Int
        get() = foodItems.count { it.isRecipe }

    val foodItemsCount: Int
        get() = foodItems.count()

    val nonRecipesCount: Int
        get() = foodItemsCount - recipesCount

    /**
     * Null when no item is a recipe; if several recipes tie on kcal, the first in list order wins.
     */
    val recipeWithHighestKcal: FoodItem?
        get() = foodItems.filter { it.isRecipe }.maxByOrNull { it.kcal }

    val foodstuffs: List<FoodItem>
        get() = foodItems.filter { it.isFoodstuff }

    /**
     * Sums from 0f, so a meal with no items gives 0.
     */
    val kcal: Float
        get() = foodItems.fold(0f) { acc, foodItem ->
            acc + foodItem.kcal
        }

    /**
     * Matches by id, so every item sharing the given item's id is dropped, not only that instance.
     */
    fun getAllItemsExcept(item: FoodItem) = foodItems.filterNot { it.id == item.id }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SuggestedMeal> {
            override fun createFromParcel(parcel: Parcel) = SuggestedMeal(
                id = parcel.readString()!!,
                day = Date.CREATOR.createFromParcel(parcel),
                foodItems = mutableListOf<FoodItem>().apply {
                    // The count written before the items says how many FoodItems to decode, each
                    // read in turn from the same parcel position.
                    repeat(parcel.readInt()) { add(parcelableCreator<FoodItem>().createFromParcel(parcel)) }
                },
                originName = parcel.readString()!!,
            )
            override fun newArray(size: Int) = arrayOfNulls<SuggestedMeal>(size)
        }

        /**
         * Dated now, with no items, an empty originName and a fresh random id.
         */
        fun empty() = SuggestedMeal(day = Date.now())
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        day.writeToParcel(this, flags)
        // This length prefix is what lets the reader know where the items end and originName
        // begins.
        writeInt(foodItems.size)
        for (item in foodItems) {
            item.writeToParcel(this, flags)
        }
        writeString(originName)
    }
}
