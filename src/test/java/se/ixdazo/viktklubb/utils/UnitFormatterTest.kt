/*
 * Tests that each UnitFormatter method rounds to its own number of decimals and adds its unit
 * name. It also tests that portions take the singular or plural word from the count shown. The
 * formatter is built with the Robolectric application context under Locale.US.
 */
package se.ixdazo.viktklubb.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnitFormatterTest {
    /**
     * The locale is switched while fields are set up, so it is already in effect when the
     * formatter on the next line is built.
     */
    private val defaultLocale = Locale.getDefault().also { Locale.setDefault(Locale.US) }
    private val units = UnitFormatter(ApplicationProvider.getApplicationContext())

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun eachUnitRoundsToItsOwnDecimalsAndNamesItsUnit() {
        // Kilograms keep one decimal: 77.84 gives 77.8.
        assertEquals("77.8 kg", units.kg(77.84))
        // 24.25 is exact in a float and rounds half up to 24.3.
        assertEquals("24.3 km", units.km(24.25f))
        assertEquals("32 kcal", units.kcal(32.4f))
        // Centimetres, grams, minutes and metres use no decimals: 122.5 rounds half up to 123.
        assertEquals("123 cm", units.cm(122.5))
        assertEquals("593 g", units.g(592.5f))
        assertEquals("52 min", units.min(52.4))
        assertEquals("87 m", units.m(87))
        // Unlike portions, port keeps a capitalised unit word.
        assertEquals("1.5 Portion", units.port(1.5f))
    }

    @Test
    fun portionsAgreeWithTheCountShown() {
        // A count of 1 takes the singular word, and other counts take the plural.
        assertEquals("1 portion", units.portions(1))
        assertEquals("15 portions", units.portions(15))
        // A fractional count like 2.5 takes the plural.
        assertEquals("2.5 portions", units.portions(2.5f))
    }
}
