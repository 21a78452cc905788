/*
 * Holds one consent template: its id, version, boilerplate HTML and content. It implements
 * Parcelable by hand so that the template can be passed between Android components through a
 * Parcel.
 */
package se.ixdazo.viktklubb.features.healthconsent

import android.os.Parcel
import android.os.Parcelable

data class HDCForProductImprovementTemplate(val id: String, val version: Int, val boilerplateHtml: String, val content: String) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HDCForProductImprovementTemplate> = object :
            Parcelable.Creator<HDCForProductImprovementTemplate> {
            // Reads the fields in the same order that writeToParcel writes them. Changing either
            // order alone misreads the parcel. The !! assertions hold because only non-null
            // properties are written.
            override fun createFromParcel(source: Parcel): HDCForProductImprovementTemplate = HDCForProductImprovementTemplate(
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<HDCForProductImprovementTemplate?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(version)
        dest.writeString(boilerplateHtml)
        dest.writeString(content)
    }
}
