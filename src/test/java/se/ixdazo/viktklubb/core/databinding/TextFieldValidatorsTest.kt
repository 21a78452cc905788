/*
 * Tests the data-binding validators, which init attaches to a real EditText: setText drives their
 * parsing, getValue reads the number they keep, and leaveField calls the focus listener that init
 * installed, which runs the correction done on leaving. The default locale is set to US before
 * each test and restored after, because the shown text is expected with a point ("1.5"). Each test
 * ends with free.
 */
package se.ixdazo.viktklubb.core.databinding

import android.app.Application
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.core.Optional
import se.ixdazo.viktklubb.core.databinding.validators.TextFieldFloatValidator

/** The data-binding screens' number fields: what they accept and what they show on leaving. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextFieldValidatorsTest {

    /**
     * Read when the test instance is built, before useEnglishSeparators runs, so restoreLocale
     * puts back the locale the machine had.
     */
    private val defaultLocale = Locale.getDefault()
    private val field = EditText(ApplicationProvider.getApplicationContext())

    @Before
    fun useEnglishSeparators() = Locale.setDefault(Locale.US)

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    /**
     * Calls the listener directly; init must run first, since the field has no focus listener
     * until then.
     */
    private fun leaveField() = field.onFocusChangeListener.onFocusChange(field, false)

    @Test
    fun intFieldRejectsZeroAndRestoresTheLastValidNumberOnLeaving() {
        val validator = TextFieldIntValidator(initialValue = 5, allowZero = false)
        validator.init(field)

        field.setText("12")
        assertEquals(12, validator.getValue())

        // With allowZero false, "0" is refused, getValue stays at 12, and leaving the field writes
        // "12" back.
        field.setText("0")
        assertEquals(12, validator.getValue())
        leaveField()
        assertEquals("12", field.text.toString())
        validator.free()
    }

    @Test
    fun optionalIntFieldClearsTextThatIsNoNumber() {
        // A null initial value makes the field optional: text that is no number gives
        // getNullableValue null, and leaving the field clears the text.
        val validator = TextFieldIntValidator(initialValue = null)
        validator.init(field)

        field.setText("7")
        field.setText("7a")
        assertNull(validator.getNullableValue())
        leaveField()
        assertEquals("", field.text.toString())
        validator.free()
    }

    @Test
    fun floatFieldReadsCommasAndShowsValuesWithTheGivenFractionDigits() {
        var reported: Float? = null
        val validator = TextFieldFloatValidator(
            initialValue = 2.5f,
            allowZero = false,
            externalOutputObserver = Observer<Optional<Float>> { reported = it.value },
        )
        validator.init(field)

        field.setText("1,5")
        assertEquals(1.5f, validator.getValue())
        assertEquals(1.5f, reported)

        // A refused zero followed by leaving the field writes back the last accepted 1.5.
        field.setText("0")
        leaveField()
        assertEquals("1.5", field.text.toString())

        // setValue formats with one fraction digit, so 3.26 is shown as "3.3".
        validator.setValue(3.26f)
        assertEquals("3.3", field.text.toString())
        validator.free()
    }
}
