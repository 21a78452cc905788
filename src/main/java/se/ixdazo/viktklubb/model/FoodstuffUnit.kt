/*
 * Describes one unit a foodstuff can be measured in, with its grams and kcal per unit, and carries
 * it through a Parcel in a fixed field order.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class FoodstuffUnit(
    val amountUnit: AmountUnit,
    val gramsPerUnit: Float,
    val kcalPerUnit: Float,
    val description: String,
) : Parcelable {

    @Deprecated("Use apiName instead", replaceWith = ReplaceWith("apiName"))
    val name get() = amountUnit.apiName

    val apiName get() = amountUnit.apiName
    val localName get() = amountUnit.localName

    /**
     * Equality and hashCode both look only at amountUnit.apiName. So two units with the same
     * apiName but gramsPerUnit 100f and 250f are equal, and a set keeps just one of them.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? FoodstuffUnit)?.let { amountUnit.apiName == it.amountUnit.apiName } ?: false
    }

    override fun hashCode(): Int {
        return amountUnit.apiName.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<FoodstuffUnit> {
        override fun createFromParcel(parcel: Parcel): FoodstuffUnit {
            return FoodstuffUnit(
                parcelableCreator<AmountUnit>().createFromParcel(parcel),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FoodstuffUnit?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match the reads in createFromParcel: unit, grams, kcal, description.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        amountUnit.writeToParcel(parcel, flags)
        parcel.writeFloat(gramsPerUnit)
        parcel.writeFloat(kcalPerUnit)
        parcel.writeString(description)
    }
}
