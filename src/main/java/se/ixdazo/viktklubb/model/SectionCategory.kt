/*
 * Lists the meal and exercise sections of a day and sends each through a Parcel by its constant
 * name. toString lower-cases the name in the current locale, copy upper-cases that text again to
 * look up a constant, and position is the index in CategoriesLocal.allCategories().
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale
import se.ixdazo.viktklubb.utils.CategoriesLocal

enum class SectionCategory : Parcelable {
    BREAKFAST,
    LUNCH,
    DINNER,
    SNACK,
    SUPPER,
    MOTION;

    /**
     * Because of this override, string templates show breakfast rather than BREAKFAST, while name
     * keeps the upper-case form used for parceling.
     */
    override fun toString(): String = super.toString().toLowerCaseCurrentLocale()

    val position: Int
        get() = CategoriesLocal.allCategories().indexOf(this)

    fun copy(): SectionCategory = SectionCategory.valueOf(this.toString().toUpperCaseCurrentLocale())

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SectionCategory> = Creator()
    }

    class Creator : Parcelable.Creator<SectionCategory> {
        override fun createFromParcel(parcel: Parcel): SectionCategory =
                SectionCategory.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<SectionCategory?> = arrayOfNulls(size)
    }
}
