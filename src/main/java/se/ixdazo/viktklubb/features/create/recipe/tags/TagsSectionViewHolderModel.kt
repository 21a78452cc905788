/*
 * Carries one tag category and its selected tags across a Parcel. writeToParcel writes the
 * category, then the tag count, then each tag, and CREATOR reads them back in that same order.
 */
package se.ixdazo.viktklubb.features.create.recipe.tags

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import se.ixdazo.viktklubb.model.Tag

@Keep
data class TagsSectionViewHolderModel(
    val tagCategory: String,
    val selectedTags: List<Tag>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tagCategory)
        // The count prefix tells the reader how many tags follow, because the tags are written
        // without their own length.
        out.writeInt(selectedTags.size)
        for (tag in selectedTags) {
            tag.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagsSectionViewHolderModel> =
            object : Parcelable.Creator<TagsSectionViewHolderModel> {
                override fun createFromParcel(parcel: Parcel): TagsSectionViewHolderModel {
                    // We just need to read back each
                    // field in the order that it was
                    // written to the parcel
                    val category = parcel.readString()
                    val tags = mutableListOf<Tag>()
                    repeat(parcel.readInt()) { tags.add(Tag.CREATOR.createFromParcel(parcel)) }
                    // Throws if the parcel held a null string where the category was written.
                    return TagsSectionViewHolderModel(category!!, tags)
                }

                override fun newArray(size: Int) = arrayOfNulls<TagsSectionViewHolderModel>(size)
            }
    }
}
