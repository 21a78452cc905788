/*
 * Holds the set of features the server reports as enabled, read by Gson from a "features" array,
 * and lets callers test whether one is on. Each Feature value is parcelled by writing its enum
 * name and restored by looking that name up again.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale

class Features {
    @SerializedName("features")
    var availableFeatures: List<Feature> = ArrayList()

    /**
     * Membership uses enum equality, so an empty list makes every feature unavailable.
     */
    fun isAvailable(feature: Feature): Boolean {
        return availableFeatures.contains(feature)
    }

    enum class Feature : Parcelable {
        NONE_ATM;

        override fun toString(): String {
            return super.toString().toLowerCaseCurrentLocale()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Feature> = object : Parcelable.Creator<Feature> {
                override fun createFromParcel(source: Parcel): Feature {
                    // Reverses writeToParcel by looking up the written name; a name with no
                    // matching constant makes valueOf throw.
                    return valueOf(source.readString()!!)
                }

                override fun newArray(size: Int): Array<Feature?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Inverse of toString: "none_atm" becomes NONE_ATM regardless of the device locale.
             */
            fun from(name: String): Feature {
                return Feature.valueOf(name.uppercase(Locale.ROOT))
            }
        }
    }

    companion object {
        val dateTimeFormatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyyMMdd_HH:mm")
    }
}
