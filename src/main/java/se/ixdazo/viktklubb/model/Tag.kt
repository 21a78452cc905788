/*
 * Models a tag with an id, a category, a name and a priority, and turns it into a search Filter.
 * Equality and hashing ignore id and priority, so two tags that differ only in those fields
 * collapse into one set entry or map key. The companion holds the known category strings and maps
 * each one to a label string resource. The four fields cross a Parcel in the order id, category,
 * name, priority, and they are read back in that same order.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

import se.ixdazo.viktklubb.R

data class Tag(
        val id: Long,
        val category: String,
        val name: String,
        val priority: Int
) : Parcelable {
    companion object {
        const val CATEGORY_DIET = "DIET"
        const val CATEGORY_THEME = "THEME"
        const val CATEGORY_MEAL = "MEAL"
        const val CATEGORY_INGREDIENT = "MAIN_INGREDIENT"
        const val CATEGORY_TYPE_OF_DISH = "TYPE_OF_DISH"

        @Deprecated("")
        fun getLocalisedCategoryNameResId(category: String): Int = when(category) {
            CATEGORY_TYPE_OF_DISH -> R.string.label_category_dish_type
            CATEGORY_DIET -> R.string.label_category_diet
            CATEGORY_MEAL -> R.string.label_category_meal_type
            CATEGORY_THEME -> R.string.label_category_theme
            CATEGORY_INGREDIENT -> R.string.label_category_main_ingredient
            else -> throw NullPointerException("No localised name resource for category $category")
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = Creator()
    }

    // Tags are compared by category and name only; id and priority are ignored.
    override fun equals(other: Any?): Boolean = other is Tag && category == other.category &&
            name == other.name

    /**
     * The hash is the sum of the two field hashes, which keeps it consistent with equals, since
     * equal tags have the same category and name.
     */
    override fun hashCode(): Int = category.hashCode() + name.hashCode()

    fun toFilter(): Filter = Filter(category = category, value = name)

    override fun toString(): String = "$category: $name"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(category)
        out.writeString(name)
        out.writeInt(priority)
    }

    class Creator : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag =
                Tag(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
    }
}
