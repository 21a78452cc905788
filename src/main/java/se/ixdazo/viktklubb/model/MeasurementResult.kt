/*
 * Pairs an achievement type string with its AchievementData. It is parcelled by writing the type
 * string first and then the nested data inline, and CREATOR reads them back in that same order.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MeasurementResult(
    val achievementType: String,
    val data: AchievementData
) : Parcelable {

    val finalGoal: Boolean
        get() = data.finalGoal

    fun isPercentAchievement(): Boolean {
        // Only the exact string weight_loss_in_percent counts; any other goal type, including one
        // that differs only in letter case, returns false.
        return data.partialGoalType == "weight_loss_in_percent"
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(achievementType)
        data.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MeasurementResult> = object : Parcelable.Creator<MeasurementResult> {
            override fun createFromParcel(parcel: Parcel) = MeasurementResult(
                parcel.readString(),
                AchievementData.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<MeasurementResult>(size)
        }
    }
}
