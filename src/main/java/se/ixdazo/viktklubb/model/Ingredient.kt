/*
 * Models one ingredient as a foodstuff in a chosen unit and amount, with display names, kcal and
 * an id. Ingredients built by newInstance get a random negative id from generateId, and
 * isGeneratedId later recognises that id by its range. The ingredient travels through an Android
 * Parcel, so writeToParcel and CREATOR must handle the fields in the same order.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable
import se.ixdazo.viktklubb.core.extensions.notZero

/**
 * amount is a var in a data class, so changing it also changes equals and hashCode, which matters
 * if the instance sits in a set or is a map key.
 */
data class Ingredient(
        val id: Long,
        val alternativeName: String,
        val foodstuff: Foodstuff,
        val comment: String,
        val unit: FoodstuffUnit,
        var amount: Float = 0f,
        private val displayAmount: Boolean
) : Parcelable {
    val name: String
        get() = foodstuff.name

    /**
     * An alternativeName of only spaces counts as blank and falls back to the foodstuff name.
     */
    val namePreferAlternative: String
        get() = if (alternativeName.isNotBlank()) alternativeName else name

    /**
     * Appends the brand in parentheses when there is one, so "Oats" with brand "Acme" becomes
     * "Oats (Acme)"; an empty brand gives just the name.
     */
    val nameAndBrand: String
        get() = if (foodstuff.brandName.isNotEmpty()) {
            "$name (${foodstuff.brandName})"
        } else {
            name
        }

    val nameAndBrandPreferAlternative: String
        get() = if (foodstuff.brandName.isNotEmpty()) {
            "$namePreferAlternative (${foodstuff.brandName})"
        } else {
            namePreferAlternative
        }

    /**
     * Example: amount 150 with kcalPerUnit 0.5 gives 75.
     */
    val kcal: Float
        get() = amount * unit.kcalPerUnit

    val unitName: String
        get() = unit.localName

    /**
     * Both must hold, so an ingredient built with displayAmount false reports no amount even when
     * amount is set.
     */
    val hasAmount: Boolean
        get() = displayAmount && amount.notZero()

    val foodStatuses: FoodStatuses
        get() = foodstuff.getFoodStatuses()

    val isGeneratedId: Boolean
        get() = id in MIN_GENERATED_ID..MAX_GENERATED_ID

    companion object {
        private const val MAX_GENERATED_ID: Long = -1
        private const val MIN_GENERATED_ID: Long = -9999999_999

        /**
         * Math.random() is below 1, so results run from MIN_GENERATED_ID up to -2, inside the
         * range isGeneratedId checks; for example, 0.5 gives 4999999999 - 9999999999 =
         * -5000000000.
         */
        fun generateId(): Long = (Math.random() * (MAX_GENERATED_ID - MIN_GENERATED_ID)).toLong() + MIN_GENERATED_ID

        fun newInstance(foodstuff: Foodstuff, unitApiName: String, amount: Float): Ingredient {
            // Falls back to the first unit when no apiName matches; first() throws
            // NoSuchElementException if the foodstuff has no units.
            val unit = foodstuff.units.find { it.apiName == unitApiName } ?: foodstuff.units.first()

            // displayAmount is fixed from the starting amount, so an ingredient created with
            // amount 0 keeps hasAmount false even if amount is changed later.
            return Ingredient(
                    id = generateId(),
                    alternativeName = "",
                    foodstuff = foodstuff,
                    comment = "",
                    unit = unit,
                    amount = amount,
                    displayAmount = amount.notZero()
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Ingredient> = object : Parcelable.Creator<Ingredient> {
            override fun createFromParcel(source: Parcel): Ingredient {
                return source.run {
                    // Foodstuff and unit read their own data from the same parcel between the
                    // strings, and readString()!! throws if a null string is read.
                    Ingredient(
                            id = readLong(),
                            alternativeName = readString()!!,
                            foodstuff = Foodstuff.CREATOR.createFromParcel(source),
                            comment = readString()!!,
                            unit = FoodstuffUnit.CREATOR.createFromParcel(source),
                            amount = readFloat(),
                            displayAmount = readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<Ingredient?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(alternativeName)
        foodstuff.writeToParcel(dest, flags)
        dest.writeString(comment)
        unit.writeToParcel(dest, flags)
        dest.writeFloat(amount)
        // The Boolean is stored as 1 or 0, and any nonzero int is read back as true.
        dest.writeInt(if (displayAmount) 1 else 0)
    }
}
