/*
 * Parcelable holder for four macronutrient masses in grams that also reports each one's share of
 * the largest, for sizing bars.
 */
package se.ixdazo.viktklubb.features.nutritions

import android.os.Parcel
import android.os.Parcelable

class MacronutrientsMass(
        var fatGrams: Float,
        var carbsGrams: Float,
        var proteinGrams: Float,
        var alcoholGrams: Float
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes: fat, carbs, protein, alcohol.
     */
    constructor(source: Parcel) : this(
            source.readFloat(),
            source.readFloat(),
            source.readFloat(),
            source.readFloat()
    )

    fun isEmpty(): Boolean {
        // True when the summed grams are zero or negative, so all-zero values count as empty.
        return (fatGrams + carbsGrams + proteinGrams + alcoholGrams) <= 0
    }

    private fun max(): Float {
        return arrayOf(fatGrams, carbsGrams, proteinGrams, alcoholGrams).maxOrNull() ?: 0f
    }

    fun fatProgress(): Float {
        // Each progress is the nutrient over the largest of the four, e.g. fat 10, carbs 40,
        // protein 20, alcohol 0 gives 0.25, 1.0, 0.5 and 0; a max of 0 returns 0 instead of
        // dividing.
        return if (max() > 0f) fatGrams / max() else 0f
    }

    fun carbsProgress(): Float {
        return if (max() > 0f) carbsGrams / max() else 0f
    }

    fun proteinProgress(): Float {
        return if (max() > 0f) proteinGrams / max() else 0f
    }

    fun alcoholProgress(): Float {
        return if (max() > 0f) alcoholGrams / max() else 0f
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(fatGrams)
        dest.writeFloat(carbsGrams)
        dest.writeFloat(proteinGrams)
        dest.writeFloat(alcoholGrams)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MacronutrientsMass> = object : Parcelable.Creator<MacronutrientsMass> {
            override fun createFromParcel(source: Parcel): MacronutrientsMass {
                return MacronutrientsMass(source)
            }

            override fun newArray(size: Int): Array<MacronutrientsMass?> {
                return arrayOfNulls(size)
            }
        }
    }
}
