/*
 * Exercises the Compose number-field validators by feeding text to onTextFieldValueChanged, then
 * reading queryState (the text shown) and value (the number kept). The type helper idles the main
 * looper after each edit, so work posted there has run before the asserts. Each test ends by
 * calling free on its validator.
 */
package se.ixdazo.viktklubb.core.compose.components.numbertextfield

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What the number text fields let through as the user types, and the value they keep. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NumberTextFieldValidatorTest {

    private fun TextFieldNumberValidator.type(text: String) {
        onTextFieldValueChanged(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun intFieldDropsNonDigitsAndDigitsBeyondTheLimit() {
        val validator = TextFieldIntValidator(initialValue = 5, maxDigits = 3)

        // "12a" loses its letter, and "1234" is cut to maxDigits 3, which gives 123.
        validator.type("12a")
        assertEquals("12", validator.queryState.value)
        assertEquals(12, validator.value)

        validator.type("1234")
        assertEquals("123", validator.queryState.value)
        assertEquals(123, validator.value)

        validator.type("x")
        assertEquals("", validator.queryState.value)
        // Erased text keeps the last number, which comes back when the field loses focus.
        assertEquals(123, validator.value)
        validator.onFocusChanged(hasFocus = false)
        assertEquals("123", validator.queryState.value)
        validator.free()
    }

    @Test
    fun intFieldIgnoresZeroWhenZeroIsNotAllowed() {
        val validator = TextFieldIntValidator(initialValue = 7, maxDigits = 3, allowZero = false)

        // With allowZero false, "0" is not taken, so value stays at the initial 7.
        validator.type("0")

        assertEquals(7, validator.value)
        validator.free()
    }

    @Test
    fun decimalFieldKeepsOneSeparatorAndLimitsDigits() {
        val validator = TextFieldDecimalValidator(initialValue = 1f, maxDigits = 4)

        // A lone separator shows nothing, a comma is read as a decimal point ("1,5" gives 1.5),
        // and a second separator is dropped from "1,5.".
        validator.type(".")
        assertEquals("", validator.queryState.value)

        validator.type("1,5")
        assertEquals(1.5f, validator.value)

        validator.type("1,5.")
        assertEquals("1,5", validator.queryState.value)

        // maxDigits counts digits on both sides of the separator: "12.345" has five, so the last
        // one is cut, leaving "12.34".
        validator.type("12.345")
        assertEquals("12.34", validator.queryState.value)
        assertEquals(12.34f, validator.value)
        validator.free()
    }

    @Test
    fun decimalFieldTakesTheFirstEditAfterFocus() {
        val validator = TextFieldDecimalValidator(initialValue = 1f, maxDigits = 4)

        // Gaining focus must not swallow the next edit: the first text typed after it sets the
        // value.
        validator.onFocusChanged(hasFocus = true)
        validator.type("2,5")

        assertEquals(2.5f, validator.value)
        validator.free()
    }
}
