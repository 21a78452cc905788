/*
 * Pairs a feedback message with a Type, which picks the face drawable shown for it, and sends both
 * through a Parcel. The type travels as its enum name and then the message as a string, and they
 * are read back in that same order.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

import se.ixdazo.viktklubb.R

data class ServiceFeedback(
        val type: Type,
        val message: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceFeedback> = Creator()
    }

    enum class Type {
        POSITIVE,
        INFO;

        /**
         * Any type other than POSITIVE, which here can only be INFO, gets the info drawable.
         */
        @DrawableRes fun faceResId(): Int =
                when(this) {
                    POSITIVE -> R.drawable.feedback_logging_positive
                    else -> R.drawable.feedback_logging_info
                }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeString(message)
    }

    class Creator : Parcelable.Creator<ServiceFeedback> {
        override fun createFromParcel(parcel: Parcel): ServiceFeedback =
                ServiceFeedback(Type.valueOf(parcel.readString()!!), parcel.readString()!!)

        override fun newArray(size: Int): Array<ServiceFeedback?> = arrayOfNulls(size)
    }
}
