/*
 * Wraps a list of Tag values, adds category filtering and lets the whole collection be passed as a
 * Parcelable. Writing puts the tag count first and then each tag in order. Reading loops over that
 * count and rebuilds each tag through Tag.CREATOR, so both sides must stay in step.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

data class Tags(
    val allTags: List<Tag>
) : Parcelable {

    val isEmpty: Boolean get() {
        return allTags.isEmpty()
    }

    val isNotEmpty: Boolean get() {
        return !allTags.isEmpty()
    }

    fun getTagsInCategory(category: String): List<Tag> {
        // Uses an exact, case-sensitive string match; an unknown category yields an empty list.
        return allTags.filter { it.category == category }
    }

    /* Parcelable */

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tags> = object : Parcelable.Creator<Tags> {
            override fun createFromParcel(parcel: Parcel): Tags {
                return Tags(
                    mutableListOf<Tag>().apply {
                        // The leading count decides how many tags are read; a count of zero gives
                        // an empty list, the same as empty().
                        repeat(parcel.readInt()) {
                            add(Tag.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(arraySize: Int) = arrayOfNulls<Tags>(arraySize)
        }

        fun empty(): Tags {
            return Tags(emptyList())
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(allTags.size)
        allTags.forEach {
            it.writeToParcel(
                parcel,
                flags
            )
        }
    }
}
