/*
 * Holds one day's calorie totals, with derived budget values computed from the mutable fields on
 * each access. It is Serializable so the whole record can be stored or passed as one object.
 */
package se.ixdazo.viktklubb.model

import java.io.Serializable

import org.joda.time.DateTime

data class CaloriesData(
    val day : DateTime,
    var recommendedKcal : Float = 0.0f,
    var extraKcal : Float = 0.0f,
    var burnedKcal : Float = 0.0f,
    var intakeKcal : Float = 0.0f,
    var doneLogging : Boolean = false
): Serializable {

    public val dailyBudget : Float
        get() = recommendedKcal + extraKcal

    public val kcalLeft : Float
        get() {
            return (dailyBudget - intakeKcal)
        }

    public val isAboveRecommendedLimit : Boolean
        get() {
            // Equal to intake minus dailyBudget. For example, 2000 recommended, 300 extra and 2450
            // intake gives 150, which is above the limit.
            return ((intakeKcal - recommendedKcal) - extraKcal) > 100
        }
    public val isWithinRecommendedLimits : Boolean
        get() {
            // This is a symmetric ±100 band around the budget, so eating 100 under or 100 over
            // both count as within limits.
            return Math.abs(kcalLeft) <= 100
        }
}
