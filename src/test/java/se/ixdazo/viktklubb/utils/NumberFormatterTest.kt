/*
 * Tests NumberFormatter's rounding and suffix rules with US separators. The default locale is set
 * before each test and restored after it, so "." is always the decimal sign.
 */
package se.ixdazo.viktklubb.utils

import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class NumberFormatterTest {

    private val formatter = NumberFormatter()
    private val defaultLocale = Locale.getDefault()

    @Before
    fun useEnglishSeparators() = Locale.setDefault(Locale.US)

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun formatNumberRoundsHalfUpDropsTrailingZerosAndAddsSuffix() {
        assertEquals("1.26", formatter.formatNumber(1.256, maximumFractionDigits = 2))
        assertEquals("2", formatter.formatNumber(2.0, maximumFractionDigits = 2))
        assertEquals("12345", formatter.formatNumber(12345))
        // With the default fraction digits, 2.5 rounds half up to 3, and the suffix is added after
        // a space.
        assertEquals("3 kg", formatter.formatNumber(2.5, suffix = "kg"))
        // A blank suffix adds nothing after the number.
        assertEquals("3", formatter.formatNumber(2.5, suffix = " "))
    }

    @Test
    fun formatRemoveFractionShowsLessThanOneForSmallPositiveValues() {
        assertEquals("0", formatter.formatRemoveFraction(0f))
        // Values above zero that would round to 0 show as "< 1" instead.
        assertEquals("< 1", formatter.formatRemoveFraction(0.3f))
        // 0.5 rounds half up to 1, so it no longer counts as below one.
        assertEquals("1", formatter.formatRemoveFraction(0.5f))
        assertEquals("2", formatter.formatRemoveFraction(1.5f))
    }
}
