/*
 * Holds calories split by macronutrient and derives totals and shares from them. The four values
 * can be summed with plus, scaled with multiply and tested for zero. They parcel as four floats in
 * the fixed order fat, carbs, protein, alcohol, and the CREATOR reads them back in that same
 * order.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

data class MacronutrientsCalories(
    val fat: Float,
    val carbs: Float,
    val protein: Float,
    val alcohol: Float
) : Parcelable {

    fun getTotal() = fat + carbs + protein + alcohol

    /**
     * Each share is a fraction of the total, not a percentage: fat 20, carbs 30, protein 50 and
     * alcohol 0 give a total of 100 and a fatPercent of 0.2. A zero total returns 0 instead of
     * dividing, which would give NaN.
     */
    val fatPercent get() = when {
        getTotal() != 0f -> fat / getTotal()
        else -> 0f
    }

    val carbohydratesPercent get() = when {
        getTotal() != 0f -> carbs / getTotal()
        else -> 0f
    }

    val proteinPercent get() = when {
        getTotal() != 0f -> protein / getTotal()
        else -> 0f
    }

    val alcoholPercent get() = when {
        getTotal() != 0f -> alcohol / getTotal()
        else -> 0f
    }

    fun getHasAlcohol(): Boolean {
        return alcohol > 0
    }

    operator fun plus(other: MacronutrientsCalories) = copy(
        fat = fat + other.fat,
        carbs = carbs + other.carbs,
        protein = protein + other.protein,
        alcohol = alcohol + other.alcohol
    )

    fun isEmpty(): Boolean = fat + carbs + protein + alcohol == 0f

    /**
     * Scales every value by the same factor, so 0.5 halves the calories in each macronutrient.
     */
    fun multiply(value: Float) = MacronutrientsCalories(
        fat = fat * value,
        carbs = carbs * value,
        protein = protein * value,
        alcohol = alcohol * value
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(fat)
        dest.writeFloat(carbs)
        dest.writeFloat(protein)
        dest.writeFloat(alcohol)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MacronutrientsCalories> {
            override fun createFromParcel(parcel: Parcel) =
                MacronutrientsCalories(
                    fat = parcel.readFloat(),
                    carbs = parcel.readFloat(),
                    protein = parcel.readFloat(),
                    alcohol = parcel.readFloat()
                )

            override fun newArray(size: Int) = arrayOfNulls<MacronutrientsCalories?>(size)
        }

        fun newInstance() = MacronutrientsCalories(
            fat = 0f,
            carbs = 0f,
            protein = 0f,
            alcohol = 0f
        )
    }
}
