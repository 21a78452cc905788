/*
 * Wraps an Ingredient with display strings and a delete-button flag so it can travel through
 * Android's Parcel. writeToParcel writes the fields in a fixed order, with the ingredient's own
 * parcel data in the middle, and Creator reads them back in exactly that order, so the two must
 * change together.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import android.os.Parcel
import android.os.Parcelable
import se.ixdazo.viktklubb.core.extensions.randomUUID
import se.ixdazo.viktklubb.model.Ingredient

data class IngredientUiModel(
    val uuid: String = randomUUID(),
    val ingredient: Ingredient,
    val name: String,
    val descriptionAmount: String,
    val descriptionKcal: String,
    val showDeleteButton: Boolean = false
) : Parcelable {
    /**
     * Computed on each access from the wrapped ingredient.
     */
    val ingredientId: Long
        @JvmName("getIngredientId") get() = ingredient.id

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        ingredient.writeToParcel(parcel, flags)
        parcel.writeString(name)
        parcel.writeString(descriptionAmount)
        parcel.writeString(descriptionKcal)
        // Booleans are written as 1 or 0, and the read side treats any non-zero value as true.
        parcel.writeInt(if (showDeleteButton) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<IngredientUiModel> {
        /**
         * Each readString()!! throws if the parcel holds a null string at that position.
         */
        override fun createFromParcel(parcel: Parcel): IngredientUiModel =
            IngredientUiModel(
                uuid = parcel.readString()!!,
                ingredient = Ingredient.CREATOR.createFromParcel(parcel),
                name = parcel.readString()!!,
                descriptionAmount = parcel.readString()!!,
                descriptionKcal = parcel.readString()!!,
                showDeleteButton = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<IngredientUiModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IngredientUiModel> = Creator()
    }
}
