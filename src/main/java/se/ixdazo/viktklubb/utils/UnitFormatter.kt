package se.ixdazo.viktklubb.utils

import android.content.Context
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.getQuantityAwareString

/**
 * API for creating formatted string dealing with common units used throughout the rest of the app.
 */
class UnitFormatter(
    private val context: Context,
) : NumberFormatter() {

    /**
     * Formats the given minutes value to a human readable string, e.g 52.4 min.
     */
    fun min(value: Double, maximumFractionDigits: Int = MIN_DEFAULT_FRACTION_DIGITS): String {
        // The unit label is looked up through the context on every call, so it follows that
        // context's string resources.
        return NumberFormatter().formatNumber(
            value = value,
            maximumFractionDigits = maximumFractionDigits,
            suffix = context.getString(R.string.generic_unit_min)
        )
    }

    /**
     * Widening a Float to Double is exact, so this formats the same value. The printed digits are
     * still capped by maximumFractionDigits.
     */
    fun min(value: Float, maximumFractionDigits: Int = MIN_DEFAULT_FRACTION_DIGITS): String {
        return min(value.toDouble(), maximumFractionDigits)
    }

    /**
     * Every Int fits exactly in a Double, so no precision is lost before formatting.
     */
    fun min(value: Int, maximumFractionDigits: Int = MIN_DEFAULT_FRACTION_DIGITS): String {
        return min(value.toDouble(), maximumFractionDigits)
    }

    /**
     * Formats the given kcal value to a human readable string, e.g 32 kcal.
     */
    fun kcal(value: Double, maximumFractionDigits: Int = KCAL_DEFAULT_FRACTION_DIGITS): String {
        // Defaults to whole numbers, because KCAL_DEFAULT_FRACTION_DIGITS is 0.
        return NumberFormatter().formatNumber(
            value = value,
            maximumFractionDigits = maximumFractionDigits,
            suffix = context.getString(R.string.generic_unit_kcal)
        )
    }

    fun kcal(value: Float, maximumFractionDigits: Int = KCAL_DEFAULT_FRACTION_DIGITS): String {
        return kcal(value.toDouble(), maximumFractionDigits)
    }

    fun kcal(value: Int, maximumFractionDigits: Int = KCAL_DEFAULT_FRACTION_DIGITS): String {
        return kcal(value.toDouble(), maximumFractionDigits)
    }

    /**
     * Formats the given cm value to a human readable string, e.g 122 cm.
     */
    fun cm(value: Double, maximumFractionDigits: Int = CM_DEFAULT_FRACTION_DIGITS): String {
        // Defaults to whole numbers, because CM_DEFAULT_FRACTION_DIGITS is 0.
        return NumberFormatter().formatNumber(
            value = value,
            maximumFractionDigits = maximumFractionDigits,
            suffix = context.getString(R.string.generic_unit_cm)
        )
    }

    fun cm(value: Float, maximumFractionDigits: Int = CM_DEFAULT_FRACTION_DIGITS): String {
        return cm(value.toDouble(), maximumFractionDigits)
    }

    fun cm(value: Int, maximumFractionDigits: Int = CM_DEFAULT_FRACTION_DIGITS): String {
        return cm(value.toDouble(), maximumFractionDigits)
    }

    /**
     * Formats the given grams value to a human readable string, e.g 592 g.
     */
    fun g(value: Double, maximumFractionDigits: Int = G_DEFAULT_FRACTION_DIGITS): String {
        // Defaults to whole numbers, because G_DEFAULT_FRACTION_DIGITS is 0.
        return NumberFormatter().formatNumber(
            value = value,
            maximumFractionDigits = maximumFractionDigits,
            suffix = context.getString(R.string.generic_unit_g)
        )
    }

    fun g(value: Float, maximumFractionDigits: Int = G_DEFAULT_FRACTION_DIGITS): String {
        return g(value.toDouble(), maximumFractionDigits)
    }

    fun g(value: Int, maximumFractionDigits: Int = G_DEFAULT_FRACTION_DIGITS): String {
        return g(value.toDouble(), maximumFractionDigits)
    }

    /**
     * Formats the given kg value to a human readable string, e.g 77.8 kg.
     */
    fun kg(value: Double, maximumFractionDigits: Int = KG_DEFAULT_FRACTION_DIGITS): String {
        // Defaults to one decimal, so 77.8 keeps its fraction.
        return NumberFormatter().formatNumber(
            value = value,
            maximumFractionDigits = maximumFractionDigits,
            suffix = context.getString(R.string.generic_unit_kg)
        )
    }

    fun kg(value: Float, maximumFractionDigits: Int = KG_DEFAULT_FRACTION_DIGITS): String {
        return kg(value.toDouble(), maximumFractionDigits)
    }

    fun kg(value: Int, maximumFractionDigits: Int = KG_DEFAULT_FRACTION_DIGITS): String {
        return kg(value.toDouble(), maximumFractionDigits)
    }

    /**
     * Formats the given meters value to a human readable string, e.g 87 m.
     */
    fun m(value: Double, maximumFractionDigits: Int = M_DEFAULT_FRACTION_DIGITS): String {
        // Defaults to whole numbers. Use km for values that need a decimal.
        return NumberFormatter().formatNumber(
            value = value,
            maximumFractionDigits = maximumFractionDigits,
            suffix = context.getString(R.string.generic_unit_m)
        )
    }

    fun m(value: Float, maximumFractionDigits: Int = M_DEFAULT_FRACTION_DIGITS): String {
        return m(value.toDouble(), maximumFractionDigits)
    }

    fun m(value: Int, maximumFractionDigits: Int = M_DEFAULT_FRACTION_DIGITS): String {
        return m(value.toDouble(), maximumFractionDigits)
    }

    /**
     * Formats the given kilometers value to a human readable string, e.g 24.2 km.
     */
    fun km(value: Double, maximumFractionDigits: Int = KM_DEFAULT_FRACTION_DIGITS): String {
        // Defaults to one decimal, as in 24.2 km.
        return NumberFormatter().formatNumber(
            value = value,
            maximumFractionDigits = maximumFractionDigits,
            suffix = context.getString(R.string.generic_unit_km)
        )
    }

    fun km(value: Float, maximumFractionDigits: Int = KM_DEFAULT_FRACTION_DIGITS): String {
        return km(value.toDouble(), maximumFractionDigits)
    }

    fun km(value: Int, maximumFractionDigits: Int = KM_DEFAULT_FRACTION_DIGITS): String {
        return km(value.toDouble(), maximumFractionDigits)
    }

    /**
     * Formats the given integer to a human readable string for a serving unit, e.g 12 port.
     */
    fun port(value: Int, maximumFractionDigits: Int = PORTION_DEFAULT_FRACTION_DIGITS): String {
        // The label is a fixed, non-plural string whatever the value. Use portions when the word
        // must agree with the count.
        return NumberFormatter().formatNumber(
            value = value,
            maximumFractionDigits = maximumFractionDigits,
            suffix = context.getString(R.string.generic_port)
        )
    }

    /**
     * Passes the Float straight to formatNumber instead of widening it and delegating, unlike the
     * other Float overloads.
     */
    fun port(value: Float, maximumFractionDigits: Int = PORTION_DEFAULT_FRACTION_DIGITS): String {
        return NumberFormatter().formatNumber(
            value = value,
            maximumFractionDigits = maximumFractionDigits,
            suffix = context.getString(R.string.generic_port)
        )
    }

    /**
     * Formats the given integer to a human readable string for a serving unit except the unit is
     * decorated with plurals, e.g "1 portion" or "15 portioner".
     */
    fun portions(
        value: Int,
        maximumFractionDigits: Int = PORTION_DEFAULT_FRACTION_DIGITS
    ): String {
        // The plural form is chosen from the same value that is printed, so the number and the
        // word agree, as in "1 portion" versus "15 portioner".
        return NumberFormatter().formatNumber(
            value = value,
            maximumFractionDigits = maximumFractionDigits,
            suffix = context.getQuantityAwareString(
                R.plurals.portions_numberless, value
            )
        )
    }

    fun portions(
        value: Float,
        maximumFractionDigits: Int = PORTION_DEFAULT_FRACTION_DIGITS
    ): String {
        // The Float quantity is handed to getQuantityAwareString unchanged. How a fractional count
        // such as 1.5 picks its plural form is decided there.
        return NumberFormatter().formatNumber(
            value = value,
            maximumFractionDigits = maximumFractionDigits,
            suffix = context.getQuantityAwareString(
                R.plurals.portions_numberless, value
            )
        )
    }

    /**
     * Only kg, km and portions keep one decimal by default. Every other unit shows whole numbers.
     */
    private companion object {
        const val CM_DEFAULT_FRACTION_DIGITS = 0
        const val G_DEFAULT_FRACTION_DIGITS = 0
        const val KCAL_DEFAULT_FRACTION_DIGITS = 0
        const val KG_DEFAULT_FRACTION_DIGITS = 1
        const val KM_DEFAULT_FRACTION_DIGITS = 1
        const val MIN_DEFAULT_FRACTION_DIGITS = 0
        const val M_DEFAULT_FRACTION_DIGITS = 0
        const val PORTION_DEFAULT_FRACTION_DIGITS = 1
    }
}
