/*
 * Parcelable pair of an idPayload and a text string. The payload is written first and the string
 * second, and CREATOR reads them back in that same order.
 */
package se.ixdazo.viktklubb.features.texteditor

import android.os.Parcel
import android.os.Parcelable

data class TextEditorOutputModel(
    val idPayload: Parcelable?,
    val text: String = ""
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeParcelable(idPayload, flags)
        writeString(text)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TextEditorOutputModel> {
        /**
         * The payload's class loader is taken from this class.
         */
        override fun createFromParcel(parcel: Parcel): TextEditorOutputModel = TextEditorOutputModel(
            parcel.readParcelable(TextEditorOutputModel::class.java.classLoader),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<TextEditorOutputModel?> = arrayOfNulls(size)
    }
}
