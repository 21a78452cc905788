/*
 * Holds one foodstuff search hit that Android can pass between components in a Parcel, and can
 * turn itself into the more general FoodSearchResult. writeToParcel and createFromParcel must
 * handle the fields in the same order. AmountUnit, MacronutrientsPerUnit and FoodType write
 * themselves inline and are read back through their parcelize creators.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class FoodstuffSearchResult(
    val id: Long,
    val name: String,
    val brandName: String,
    val unit: AmountUnit,
    val kcalPerUnit: Float,
    val macronutrientsPerUnit: MacronutrientsPerUnit,
    val isFavourite: Boolean,
    val foodType: FoodType,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FoodstuffSearchResult> {
        override fun createFromParcel(parcel: Parcel): FoodstuffSearchResult {
            return FoodstuffSearchResult(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<AmountUnit>().createFromParcel(parcel),
                parcel.readFloat(),
                parcelableCreator<MacronutrientsPerUnit>().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcelableCreator<FoodType>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FoodstuffSearchResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(name)
            writeString(brandName)
            unit.writeToParcel(parcel, flags)
            writeFloat(kcalPerUnit)
            macronutrientsPerUnit.writeToParcel(parcel, flags)
            // The Boolean is stored as 1 or 0, and createFromParcel reads it back as readInt() !=
            // 0.
            writeInt(if (isFavourite) 1 else 0)
            foodType.writeToParcel(parcel, flags)
        }
    }

    /**
     * Fields a foodstuff hit has no data for get fixed values: zeros, null and an empty list. The
     * first FoodStatuses flag is true only for a SYSTEM_FOODSTUFF whose brandName is blank, so a
     * brand of "" or "  " gives true and a brand of "X" gives false.
     */
    fun toFoodSearchResult(): FoodSearchResult {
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
            emptyList(),
            1f,
            isFavourite,
            foodType,
            FoodStatuses(
                foodType == FoodType.SYSTEM_FOODSTUFF && brandName.isBlank(),
                isFavourite,
                foodType.isUserFood(),
                false,
                false,
            ),
        )
    }
}
