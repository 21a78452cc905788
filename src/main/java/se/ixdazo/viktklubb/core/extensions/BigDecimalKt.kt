/*
 * Helpers that sum BigDecimal selections starting from ZERO and round to a number of decimal
 * places.
 */
package se.ixdazo.viktklubb.core.extensions

import java.math.BigDecimal
import java.math.MathContext

fun <T> Iterable<T>.sumOf(selector: (T) -> BigDecimal): BigDecimal {
    var sum: BigDecimal = BigDecimal.ZERO
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

fun BigDecimal.round(decimalPrecision: Int): BigDecimal {
    // Precision is the integer digit count plus the decimals, using HALF_UP: 123.456 with 2 gives
    // 3+2=5, so the result is 123.46.
    val totalSignificantDigits = this.toBigInteger().toString().length + decimalPrecision
    return this.round(MathContext(totalSignificantDigits))
}
