/*
 * Bundles an optional same-as-before meal with a list of suggested meals and writes both to a
 * Parcel by hand, handing each meal to SuggestedMeal's own parcel format. The reader expects a
 * presence flag, the optional meal, a list count and then the meals, in that order.
 */
package se.ixdazo.viktklubb.features.logging.hq

import android.os.Parcel
import android.os.Parcelable

data class SuggestedMealsResult(
    val sameAsBeforeMeal: SuggestedMeal? = null,
    val suggestedMeals: List<SuggestedMeal>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SuggestedMealsResult> {
            override fun createFromParcel(parcel: Parcel) = SuggestedMealsResult(
                sameAsBeforeMeal = if (parcel.readInt() == 0) null else SuggestedMeal.CREATOR.createFromParcel(parcel),
                suggestedMeals = mutableListOf<SuggestedMeal>().apply {
                    repeat(parcel.readInt()) { add(SuggestedMeal.CREATOR.createFromParcel(parcel)) }
                }
            )
            override fun newArray(size: Int) = arrayOfNulls<SuggestedMealsResult>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (sameAsBeforeMeal == null) {
            writeInt(0)
        } else {
            writeInt(1)
            sameAsBeforeMeal.writeToParcel(this, flags)
        }
        writeInt(suggestedMeals.size)
        for (meal in suggestedMeals) {
            meal.writeToParcel(this, flags)
        }
    }
}
