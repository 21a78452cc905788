/*
 * Carries a weight-loss plan's start weight, start BMI, target weight and target BMI as floats,
 * and can be written to and rebuilt from an Android Parcel.
 */
package se.ixdazo.viktklubb.features.weightplan.basics

import android.os.Parcel
import android.os.Parcelable

data class LoseWeightPlanBasicsModel(
    val startWeight: Float,
    val startBmi: Float,
    val targetWeight: Float,
    val targetBmi: Float
) : Parcelable {

    /**
     * The parcel holds bare floats with no keys, so the write order here must match the read order
     * in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(startWeight)
        parcel.writeFloat(startBmi)
        parcel.writeFloat(targetWeight)
        parcel.writeFloat(targetBmi)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoseWeightPlanBasicsModel> {
        /**
         * Reads the floats by position in constructor order, matching writeToParcel; reordering
         * either side would silently swap values.
         */
        override fun createFromParcel(parcel: Parcel): LoseWeightPlanBasicsModel {
            return LoseWeightPlanBasicsModel(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<LoseWeightPlanBasicsModel?> {
            return arrayOfNulls(size)
        }
    }
}
