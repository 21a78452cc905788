package se.ixdazo.viktklubb.utils

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

open class NumberFormatter {

    /***
     * Formats a decimal number with a maximum number of decimals and a preferred minimum number of decimals.
     * @param value: The decimal number to be formatted.
     * @param maximumFractionDigits: The maximum number of decimals to format to. Default = 0.
     * @param minimumFractionDigits: The preferred minimum number of decimals to format to. Default = 0.
     * @param suffix: Optional suffix. E.g. g, kg, kcal
     */
    fun formatNumber(value: Double, maximumFractionDigits: Int = 0, minimumFractionDigits: Int = 0, suffix: String? = null): String {
        // Starts from the default locale's number format, so the decimal separator follows the
        // device locale.
        val numberFormat = (NumberFormat.getNumberInstance() as DecimalFormat).apply {
            this.maximumFractionDigits = maximumFractionDigits
            this.minimumFractionDigits = minimumFractionDigits
            roundingMode = RoundingMode.HALF_UP
        }

        val fractions = StringBuilder("")
        for (i in 1..maximumFractionDigits) {
            fractions.append("#")
        }

        // Only optional "#" digits, so trailing zeros beyond the minimum are dropped and grouping
        // is off. With max 2, 1.256 gives "1.26", 2.0 gives "2" and 12345 gives "12345".
        val pattern = if (minimumFractionDigits > 0 || maximumFractionDigits > 0) "####.$fractions" else "####"
        numberFormat.applyPattern(pattern)
        numberFormat.maximumFractionDigits = maximumFractionDigits
        numberFormat.minimumFractionDigits = minimumFractionDigits

        return when {
            // The suffix follows a single space and is left out when null or blank.
            !suffix.isNullOrBlank() -> "${numberFormat.format(value)} $suffix"
            else -> "${numberFormat.format(value)}"
        }
    }

    fun formatNumber(value: Number, maximumFractionDigits: Int = 0, minimumFractionDigits: Int = 0, suffix: String? = null): String = formatNumber(value.toDouble(), maximumFractionDigits, minimumFractionDigits, suffix)

    fun percent(value: Number, maximumFractionDigits: Int = 0) = formatNumber(value.toDouble(), maximumFractionDigits) + "%"

    /**
     * Values of 1 or more are rounded half-up to a whole number. From 0.5 up to 1 shows "1", above
     * 0 and below 0.5 shows "< 1", and zero or negative shows "0".
     */
    fun formatRemoveFraction(value: Float) = when {
        value >= 1 -> formatNumber(value)
        else -> when {
            value >= 0.5 -> "1"
            value > 0f && value < 0.5 -> "< 1"
            else -> "0"
        }
    }
}
