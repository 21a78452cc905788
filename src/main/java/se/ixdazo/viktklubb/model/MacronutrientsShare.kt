/*
 * Holds the four macronutrient shares as a parcelable value, with total adding them and isEmpty
 * true when that total is zero or below.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MacronutrientsShare(
    val fatPercent: Float,
    val carbohydratePercent: Float,
    val proteinPercent: Float,
    val alcoholPercent: Float
) : Parcelable {
    fun isEmpty(): Boolean = total <= 0f

    val total: Float
        get() = fatPercent + carbohydratePercent + proteinPercent + alcoholPercent

    companion object {
        /**
         * All-zero instance, which isEmpty reports as empty.
         */
        fun newInstance(): MacronutrientsShare {
            return MacronutrientsShare(
                0f,
                0f,
                0f,
                0f
            )
        }
    }
}
