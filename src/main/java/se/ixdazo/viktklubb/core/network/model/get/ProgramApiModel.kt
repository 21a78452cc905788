/*
 * Holds one weight program's settings as immutable values: kcal-per-day figures, restriction
 * flags, starting body measures and dates, with no behaviour beyond what a Kotlin data class
 * generates.
 */
package se.ixdazo.viktklubb.core.network.model.get

import org.joda.time.DateTime

/**
 * Only the two restriction lists, the keep-weight warning, both activity levels and the pace may
 * be null; the end date is a Joda DateTime, while the start date stays a String.
 */
data class ProgramApiModel(
    val calRestricted: Boolean,
    val calRestrictedDays: List<String>?,
    val calRestrictedDaysStarts: List<CalRestrictedDaysStartApiModel>?,
    val calRestrictedKcalPerDay: Float,
    val calculateDeltaOnRegistrationData: Boolean,
    val desiredKeepWeightWarningKg: Int?,
    val expectedEndDate: DateTime,
    val height: Int,
    val keepWeight: Boolean,
    val keepWeightKcalPerDay: Float,
    val loseWeightKcalPerDay: Float,
    val physicalActivityLevelAtWork: String?,
    val physicalActivityLevelSpareTime: String?,
    val startWaist: Float,
    val startWeight: Float,
    val weightProgramStartDate: String,
    val pacePerWeekInKilos: Float?
)
