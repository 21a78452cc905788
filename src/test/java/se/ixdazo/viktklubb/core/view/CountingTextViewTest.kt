/*
 * Checks that CountingTextView counts up to each value passed to update and that a formatter set
 * later reformats the value already shown. Each count gets two seconds of main looper time, so it
 * has reached its end before the text is read.
 */
package se.ixdazo.viktklubb.core.view

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountingTextViewTest {

    /**
     * Truncates toward zero before adding the unit, so 1500f is shown as "1500 kcal".
     */
    private val kcal = object : CountingTextView.ValueFormatter() {
        override fun formatValue(value: Float) = "${value.toInt()} kcal"
    }

    private fun CountingTextView.countTo(value: Float) {
        update(value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun countsToEachNewValueAndShowsItThroughTheFormatter() {
        val view = CountingTextView(ApplicationProvider.getApplicationContext())

        view.countTo(1500f)
        // Without a formatter the view shows the bare whole number, with no unit.
        assertEquals("1500", view.text.toString())

        view.setFormatter(kcal)
        // Setting the formatter reformats the current value at once; no new count is needed.
        assertEquals("1500 kcal", view.text.toString())

        view.countTo(1200f)
        assertEquals("1200 kcal", view.text.toString())
    }
}
