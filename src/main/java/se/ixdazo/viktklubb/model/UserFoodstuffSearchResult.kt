/*
 * Holds one foodstuff search result, moves it between Android components in a hand-written Parcel
 * layout, and converts it into a FoodSearchResult.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class UserFoodstuffSearchResult(
    val id: Long,
    val name: String,
    val brandName: String,
    val unit: AmountUnit,
    val kcalPerUnit: Float,
    val macronutrientsPerUnit: MacronutrientsPerUnit
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<UserFoodstuffSearchResult> =
            object : Parcelable.Creator<UserFoodstuffSearchResult> {
                // Reads fields in exactly the order writeToParcel writes them, so reordering
                // either side misreads the parcel; each String cast throws if a null string is
                // read.
                override fun createFromParcel(source: Parcel) = UserFoodstuffSearchResult(
                    source.readLong(),
                    source.readString() as String,
                    source.readString() as String,
                    parcelableCreator<AmountUnit>().createFromParcel(source),
                    source.readFloat(),
                    parcelableCreator<MacronutrientsPerUnit>().createFromParcel(source)
                )

                override fun newArray(size: Int): Array<UserFoodstuffSearchResult?> =
                    arrayOfNulls(size)
            }
    }

    fun toFoodSearchResult(): FoodSearchResult {
        // Passes fixed constants for the slots this type has no data for, and leaves
        // macronutrientsPerUnit out of the result.
        return FoodSearchResult(
            id,
            name,
            brandName,
            SearchResourceType.FOODSTUFF,
            kcalPerUnit,
            0f,
            0,
            0f,
            null,
            unit,
            listOf(),
            1f,
            foodType = FoodType.USER_FOODSTUFF
        )
    }

    override fun describeContents() = 0

    /**
     * The nested unit and macronutrients write their fields inline, with no class name stored,
     * which is why createFromParcel calls their creators directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(name)
        writeString(brandName)
        unit.writeToParcel(this, flags)
        writeFloat(kcalPerUnit)
        macronutrientsPerUnit.writeToParcel(this, flags)
    }
}
