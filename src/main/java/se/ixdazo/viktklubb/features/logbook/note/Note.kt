/*
 * Wraps a logbook day and its text so the pair can be passed through an Android Parcel, writing
 * the day first and then the text.
 */
package se.ixdazo.viktklubb.features.logbook.note

import android.os.Parcel
import android.os.Parcelable

import se.ixdazo.viktklubb.model.Date

data class Note(val day: Date, var text: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        day.writeToParcel(out, flags)
        out.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<Note> {
        override fun createFromParcel(parcel: Parcel): Note {
            // Reads the fields back in the same order writeToParcel wrote them; the !! relies on
            // the text having been written from the non-null field.
            return Note(Date.CREATOR.createFromParcel(parcel), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Note?> {
            return arrayOfNulls(size)
        }
    }
}
