// Stand-in for Google Fit's data types (play-services-fitness, which no registry here serves): a
// type is its name and fields; toString gives the name, as the app compares them.
package com.google.android.gms.fitness.data

/**
 * Unlike Google Fit, where toString wraps the name and fields as DataType{...}, here it gives the
 * bare name. The activity summary type here also holds only the activity field, not the duration
 * and segment count fields.
 */
class DataType private constructor(val name: String, val fields: List<Field>) {

    override fun toString(): String = name

    companion object {
        @JvmField val TYPE_STEP_COUNT_DELTA = DataType("com.google.step_count.delta", listOf(Field.FIELD_STEPS))
        @JvmField val TYPE_DISTANCE_DELTA = DataType("com.google.distance.delta", listOf(Field.FIELD_DISTANCE))
        @JvmField val TYPE_WEIGHT = DataType("com.google.weight", listOf(Field.FIELD_WEIGHT))
        @JvmField val TYPE_CALORIES_EXPENDED = DataType("com.google.calories.expended", listOf(Field.FIELD_CALORIES))
        @JvmField val TYPE_ACTIVITY_SEGMENT = DataType("com.google.activity.segment", listOf(Field.FIELD_ACTIVITY))
        @JvmField val TYPE_WORKOUT_EXERCISE = DataType("com.google.activity.exercise", listOf(Field.FIELD_EXERCISE))

        @JvmField val AGGREGATE_STEP_COUNT_DELTA = TYPE_STEP_COUNT_DELTA
        @JvmField val AGGREGATE_DISTANCE_DELTA = TYPE_DISTANCE_DELTA
        @JvmField val AGGREGATE_CALORIES_EXPENDED = TYPE_CALORIES_EXPENDED
        @JvmField val AGGREGATE_ACTIVITY_SUMMARY = DataType("com.google.activity.summary", listOf(Field.FIELD_ACTIVITY))
    }
}

class Field private constructor(val name: String, val isInt: Boolean) {

    override fun toString(): String = name

    companion object {
        @JvmField val FIELD_STEPS = Field("steps", true)
        @JvmField val FIELD_DISTANCE = Field("distance", false)
        @JvmField val FIELD_WEIGHT = Field("weight", false)
        @JvmField val FIELD_CALORIES = Field("calories", false)
        @JvmField val FIELD_ACTIVITY = Field("activity", true)
        @JvmField val FIELD_EXERCISE = Field("exercise", false)
    }
}

/** One field's value of a data point. */
class Value internal constructor(private val number: Float) {
    fun asInt(): Int = number.toInt()
    fun asFloat(): Float = number
    override fun toString(): String = number.toString()
}
