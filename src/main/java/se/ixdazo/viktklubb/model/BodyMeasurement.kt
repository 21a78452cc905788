/*
 * Describes a parcelable body measurement by its type, value, day and optional range end. A
 * companion factory picks the concrete class from the type.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable

import org.joda.time.DateTime

interface BodyMeasurement : Parcelable {
    val type: BodyMeasurementType
    val value: Float
    val day: Date
    val rangeEndDay: Date?
    val dayDateTime: DateTime

    companion object {

        fun make(
            type: BodyMeasurementType,
            value: Float,
            day: Date,
            rangeEndDate: Date?
        ): BodyMeasurement {
            // Because this when is used as an expression, it must cover both enum values, so a new
            // type will not compile until a branch is added here.
            return when (type) {
                BodyMeasurementType.WEIGHT -> Weight(value, day, rangeEndDate)
                BodyMeasurementType.WAIST -> Waist(value, day, rangeEndDate)
            }
        }
    }
}
