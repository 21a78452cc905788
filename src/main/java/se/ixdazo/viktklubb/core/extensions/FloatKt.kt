/*
 * Float helpers that split a value into its integer and first decimal digit, plus a zero check.
 */
package se.ixdazo.viktklubb.core.extensions

import kotlin.math.roundToInt

import se.ixdazo.viktklubb.utils.FormatUtils

@Deprecated("Use NumberFormatter.formatNumber() instead", ReplaceWith("NumberFormatter.formatNumber(value, maximumFractionDigits, suffix)", "se.ixdazo.viktklubb.utils.NumberFormatter"))
fun Float.formatTrimmed(precision: Int) = FormatUtils.trimmedFloat(this, precision)

/**
 * The integer part is read from the text before the dot, so 72.6 gives 72 and -3.7 gives -3.
 */
fun Float.intPart(): Int = this.toString().split(".")[0].toInt()

/**
 * The value is rounded to one decimal before the digit is taken, so 72.56 gives 6 and 72.96 rounds
 * to 73.0 and gives 0.
 */
fun Float.singleDigitFractionPart(): Int =
    (this.times(10).roundToInt().div(other = 10f))
        .toString().split(".")[1].toInt()

fun Float.notZero(): Boolean = !(this == 0F)
