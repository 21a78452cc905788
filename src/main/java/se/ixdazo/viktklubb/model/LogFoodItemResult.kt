/*
 * Bundles a logged food item with the gratifications and challenge updates that came with it, and
 * passes all three through an Android Parcel in a fixed order. Gratifications and challenge
 * updates default to empty values when not given.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable
import se.ixdazo.viktklubb.features.challenges.model.ChallengesUpdates
import kotlinx.parcelize.parcelableCreator

data class LogFoodItemResult(
        val foodItem: FoodItem,
        val gratifications: ReceivedGratifications = ReceivedGratifications.empty(),
        val challengesUpdates: ChallengesUpdates = ChallengesUpdates.empty()
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Each nested object writes straight into the same parcel, with no markers between them, so
     * the reader depends on this exact order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        foodItem.writeToParcel(dest, flags)
        gratifications.writeToParcel(dest, flags)
        challengesUpdates.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogFoodItemResult> = object : Parcelable.Creator<LogFoodItemResult> {
            override fun createFromParcel(source: Parcel): LogFoodItemResult {
                return source.run {
                    // Reads food item, gratifications, then challenge updates, as written;
                    // parcelableCreator finds each class's CREATOR from its type.
                    LogFoodItemResult(
                            foodItem = parcelableCreator<FoodItem>().createFromParcel(source),
                            gratifications = parcelableCreator<ReceivedGratifications>().createFromParcel(source),
                            challengesUpdates = ChallengesUpdates.CREATOR.createFromParcel(source))
                }
            }

            override fun newArray(size: Int): Array<LogFoodItemResult?> = arrayOfNulls(size)
        }
    }
}
