/*
 * Runs the tracker's settings fragment and its JSON preview search inside a bare AppCompatActivity
 * under Robolectric, with a plain Application so the real app does not start. The settings test
 * taps option rows and reads the switches back. It then shows a fresh fragment to check that the
 * choices were kept. The search test binds a preview to its search bar, searches with an
 * upper-case phrase and steps through the hits.
 */
package com.oblera.pulse.unicorn.android.ui

import android.app.Application
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.oblera.pulse.unicorn.R
import com.oblera.pulse.unicorn.android.ui.custom.jsonpreview.JsonPreviewView
import com.oblera.pulse.unicorn.android.ui.custom.jsonpreview.search.JsonPreviewSearch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The tracker's debug screens: the overlay settings and the JSON preview's search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnicornDebugScreensTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun showSettings(): FragmentUnicornSettings = FragmentUnicornSettings().also {
        // commitNow runs the transaction at once, so fragmentView exists when this returns.
        // replace also removes any settings fragment shown earlier.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, it).commitNow()
    }

    /**
     * Looks only inside this fragment's view, so a fresh instance reads its own switches.
     */
    private fun FragmentUnicornSettings.switch(id: Int) = fragmentView.findViewById<SwitchCompat>(id)

    @Test
    fun popUpSwitchFollowsItsOptionsAndStickyTypeIsKept() {
        val settings = showSettings()
        // A tap on the pop-up row turns on both of its options.
        settings.fragmentView.findViewById<android.view.View>(R.id.fragment_unicorn_settings_notifications_pop_up_wrapper).performClick()
        assertTrue(settings.switch(R.id.fragment_unicorn_settings_invalid_event_switch).isChecked)
        assertTrue(settings.switch(R.id.fragment_unicorn_settings_failed_event_switch).isChecked)

        // With one option left on the main switch stays on; with none it goes off.
        settings.switch(R.id.fragment_unicorn_settings_invalid_event_switch).isChecked = false
        assertTrue(settings.switch(R.id.fragment_unicorn_settings_pop_up_notifications_switch).isChecked)
        settings.switch(R.id.fragment_unicorn_settings_failed_event_switch).isChecked = false
        // Both options are now off, so the main switch follows and goes off.
        assertFalse(settings.switch(R.id.fragment_unicorn_settings_pop_up_notifications_switch).isChecked)

        // Picking the detailed type turns the sticky notification on; both survive a new screen.
        settings.fragmentView.findViewById<android.view.View>(R.id.fragment_unicorn_settings_sticky_notifications_detailed_view_wrapper).performClick()
        // A new fragment reads the settings afresh, so these checks show that the choices were
        // stored and not merely held in the old views.
        val again = showSettings()
        assertTrue(again.switch(R.id.fragment_unicorn_settings_sticky_notifications_switch).isChecked)
        assertTrue(again.fragmentView.findViewById<RadioButton>(R.id.fragment_unicorn_settings_sticky_notifications_detailed_view_radio_button).isChecked)
        assertFalse(again.fragmentView.findViewById<RadioButton>(R.id.fragment_unicorn_settings_sticky_notifications_simple_view_radio_button).isChecked)
        // The pop-up switch stays off after both of its options were turned off.
        assertFalse(again.switch(R.id.fragment_unicorn_settings_pop_up_notifications_switch).isChecked)
    }

    @Test
    fun jsonSearchCountsMatchesAndStepsThroughThem() {
        val preview = JsonPreviewView(activity)
        val search = JsonPreviewSearch(activity)
        preview.bindJsonPreviewSearch(search)
        // The key type appears twice, once under event and once in items, which gives two hits.
        preview.bindJson("""{"event":{"type":"View","object":{"name":"Settings"}},"items":[{"type":"Page"}]}""")

        preview.setSearchPhrase("TYPE")
        // Idling the main looper lets the search post its results before the label is read.
        ShadowLooper.idleMainLooper()
        val position = search.findViewById<TextView>(R.id.json_preview_search_text)
        val next = search.findViewById<ImageView>(R.id.json_preview_search_button_next)
        // 1/2 means the first of two hits is current, so next is still enabled.
        assertEquals("1/2", position.text.toString())
        assertTrue(next.isEnabled)
        next.performClick()
        assertEquals("2/2", position.text.toString())
        // At the last hit next is disabled, so stepping ends at 2/2.
        assertFalse(next.isEnabled)

        preview.setSearchPhrase("nothing like it")
        // With no hits the label shows the no-results string instead of a count.
        assertEquals(activity.getString(R.string.pulse_unicorn_no_search_results_found), position.text.toString())
    }
}
