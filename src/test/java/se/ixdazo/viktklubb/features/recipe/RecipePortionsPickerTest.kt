/*
 * Builds a portions picker in a Robolectric context, configures it through the binding functions
 * in RecipePortionsPickerBindings, then drives it by clicking its minus and plus buttons. Results
 * are read back through parseInput or from the value label's text. A counting inverse-binding
 * listener checks how often a change is reported.
 */
package se.ixdazo.viktklubb.features.recipe

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.R

/** The portions stepper on the recipe screen: steps, limits and what two-way binding reads back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipePortionsPickerTest {

    /**
     * The binding functions are extension functions, so with supplies the bindings object as their
     * receiver; the Boolean setValue overload takes allowHalf, then the minimum and the starting
     * value are set.
     */
    private fun picker(allowHalf: Boolean, min: Float, value: Float) =
        RecipePortionsPicker(ApplicationProvider.getApplicationContext()).also { picker ->
            with(RecipePortionsPicker.RecipePortionsPickerBindings()) {
                picker.setValue(allowHalf)
                picker.setMinValue(min)
                picker.setValue(value)
            }
        }

    private fun RecipePortionsPicker.tap(id: Int) = findViewById<android.view.View>(id).performClick()

    private val RecipePortionsPicker.shown get() = findViewById<TextView>(R.id.valueLabelAtRecipePortionsPicker).text.toString()

    @Test
    fun stepsByHalfOrWholePortionsAndNeverBelowTheMinimum() {
        // With halves allowed the step is 0.5: 1 less 0.5 gives 0.5, and a second minus would give
        // 0, below the minimum of 0.5, so the value stays.
        val halves = picker(allowHalf = true, min = 0.5f, value = 1f)
        halves.tap(R.id.minusButtonAtRecipePortionsPicker)
        assertEquals(0.5f, halves.parseInput())
        halves.tap(R.id.minusButtonAtRecipePortionsPicker)
        assertEquals(0.5f, halves.parseInput())

        val wholes = picker(allowHalf = false, min = 1f, value = 1.5f)
        // 1.5 less a whole portion is below the minimum: the step is dropped, not clamped.
        wholes.tap(R.id.minusButtonAtRecipePortionsPicker)
        assertEquals(1.5f, wholes.parseInput())
        // Without halves the step is one whole portion, and the half is kept rather than rounded:
        // 1.5 plus 1 shows as 2.5.
        wholes.tap(R.id.plusButtonAtRecipePortionsPicker)
        assertEquals("2.5", wholes.shown)
    }

    @Test
    fun stopsAtNinetyNinePortionsAndReportsEachChange() {
        val picker = picker(allowHalf = false, min = 1f, value = 98f)
        var changes = 0
        with(RecipePortionsPicker.RecipePortionsPickerBindings()) {
            picker.setInverseBindingListener { changes++ }
        }
        // 98 plus 1 reaches 99; the second tap stays at 99 and reports nothing, so exactly one
        // change is counted.
        picker.tap(R.id.plusButtonAtRecipePortionsPicker)
        picker.tap(R.id.plusButtonAtRecipePortionsPicker)
        assertEquals(99f, picker.parseInput())
        assertEquals(1, changes)
    }
}
