/*
 * Holds the food items just logged, the gratifications they earned and challenge progress updates,
 * and picks out the one gratification to show. Parceling writes each list as a count followed by
 * each item's raw writeToParcel output, then the challenges updates. createFromParcel reads the
 * same sequence back, so a change of order in one place needs the same change in the other.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable
import se.ixdazo.viktklubb.features.challenges.model.ChallengesUpdates
import kotlinx.parcelize.parcelableCreator

data class LoggedFoodItems(
    val foodItems: List<FoodItem>,
    val gratifications: List<Gratification>,
    val challengesUpdates: ChallengesUpdates = ChallengesUpdates.empty()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(foodItems.size)
        foodItems.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(gratifications.size)
        gratifications.forEach { it.writeToParcel(dest, flags) }
        challengesUpdates.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    /**
     * Returns the first gratification with the highest priority, or null when the list is empty.
     * The first item is always taken, and after that only a strictly higher priority replaces it,
     * so ties keep the earliest: priorities [2, 5, 5] select the second item.
     */
    fun getMostImportantGratification(): Gratification? {
        var mostImportant: Gratification? = null
        var importance = 0
        for (item: Gratification in gratifications) {
            if (null == mostImportant || item.priority > importance) {
                mostImportant = item
                importance = item.priority
            }
        }
        return mostImportant
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoggedFoodItems> {

            override fun createFromParcel(parcel: Parcel): LoggedFoodItems {
                val foodItemsSize = parcel.readInt()
                val foodItems = (1..foodItemsSize).map { parcelableCreator<FoodItem>().createFromParcel(parcel) }
                val gratificationsSize = parcel.readInt()
                val gratifications =
                    (1..gratificationsSize).map { Gratification.CREATOR.createFromParcel(parcel) }
                return LoggedFoodItems(
                    foodItems,
                    gratifications,
                    ChallengesUpdates.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<LoggedFoodItems?>(size)
        }
    }
}
