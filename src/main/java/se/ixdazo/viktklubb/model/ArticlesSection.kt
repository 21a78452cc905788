/*
 * Describes an articles section by its id, statistics name, optional article link and display
 * name. It is written to a Parcel as four strings in declaration order, and CREATOR reads them
 * back in that order.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ArticlesSection(
        val id: String,
        val statisticsName: String,
        val articleUrl: String? = null,
        val name: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(statisticsName)
        // articleUrl may be null. writeString accepts null, and the matching third readString in
        // CREATOR then yields null again.
        writeString(articleUrl)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticlesSection> = object : Parcelable.Creator<ArticlesSection> {
            override fun createFromParcel(parcel: Parcel) = ArticlesSection(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ArticlesSection>(size)
        }
    }
}
