/*
 * Stateless helpers for weight and health numbers: BMI and weight thresholds from a height in
 * centimetres, partial-goal progress, same-day checks for weight and waist entries, a cm-to-inch
 * conversion and a kcal tolerance check. Heights are turned into metres by dividing by 100 before
 * squaring.
 */
package se.ixdazo.viktklubb.utils

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.pow
import org.joda.time.DateTime
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.Waist
import se.ixdazo.viktklubb.model.Weight

class ProgramUtils {

    companion object {

        @JvmStatic
        fun calculateBMI(weight: Float, height: Int): Float {
            // Kilograms over metres squared: 80 kg at 180 cm gives 80 / 3.24 ≈ 24.7.
            return weight / ((height.toFloat() / 100).pow(2))
        }

        @JvmStatic
        fun calculateLowestWeightForGivenBMI(height: Int, bmi: Int): Float {
            // Rounded up to a whole kilo: 170 cm and BMI 25 give 2.89 * 25 = 72.25, so 73.
            return ceil(bmi * (height.toFloat() / 100).toDouble().pow(2)).toFloat()
        }

        @JvmStatic
        fun calculateLowestKilosForGivenBMI(height: Int, bmi: Int): Int {
            val targetWeight = bmi.toFloat() * (height.toFloat() / 100).pow(2)
            val roundedWeight = Math.round(targetWeight)
            val roundedBmi = calculateBMI(roundedWeight.toFloat(), height)
            // Adds one kilo above the threshold: 160 cm and BMI 20 give 51.2, rounded to 51 whose
            // BMI is 19.9, so ceil(51.2) + 1 = 53; 150 cm and BMI 30 give 67.5, rounded to 68
            // whose BMI is 30.2, so 69.
            return if (roundedBmi < bmi.toFloat()) ceil(targetWeight).toInt() + 1 else roundedWeight + 1
        }

        @JvmStatic
        fun calculateLowestHealthyWeight(height: Int): Float = (height.toFloat() / 100).pow(2) * 25f

        @JvmStatic
        fun calculateMaxLoseWeightGoal(height: Int): Int {
            // 180 cm gives 20 * 3.24 = 64.8, rounded up to 65.
            return ceil(20 * (height.toDouble() / 100).pow(2)).toInt()
        }

        @JvmStatic
        fun getPartialGoalProgress(goal: PartialGoals.Goal, currentWeight: Float): Float {
            val delta = goal.goalDelta
            val targetUserWeight = goal.targetUserWeight

            val gainedWeight = currentWeight - targetUserWeight
            val missingWeight = delta - gainedWeight
            // With delta 5, target 70 and current 72: gained 2, missing 3, progress 60; the result
            // is clamped to 0..100.
            var progress = (missingWeight / delta) * 100f

            if (progress < 0)
                progress = 0f
            else if (progress > 100)
                progress = 100f

            return progress
        }

        @JvmStatic
        fun willOverrideWeight(latestWeight: Weight): Boolean =
            latestWeight.dayDateTime.withMillisOfDay(1) == DateTime.now().withMillisOfDay(1)

        @JvmStatic
        fun willOverrideWaist(latestWaist: Waist): Boolean =
            latestWaist.dayDateTime.withMillisOfDay(1) == DateTime.now().withMillisOfDay(1)

        @JvmStatic
        fun centimetersToInches(cm: Float): Float = cm * 0.39370078f

        /**
         * Zero on either side always returns false; otherwise the range is ±100 inclusive, so 1900
         * against 2000 is true and 1899 is false.
         */
        fun isKcalInRecommendedToleranceRange(kcal: Float, recommendedKcal: Float): Boolean {
            if (kcal == 0f || recommendedKcal == 0f)
                return false

            return abs(recommendedKcal - kcal) <= 100f
        }
    }
}
