package com.oblera.pulse.unicorn.android.ui

import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import com.oblera.pulse.unicorn.R
import com.oblera.pulse.unicorn.android.PulseUnicorn
import com.oblera.pulse.unicorn.android.ui.bottomsheet.filter.FilterTrackerTypeBottomSheet
import com.oblera.pulse.unicorn.android.ui.extensions.capitalized
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.features.navigation.NavigationActivity

/** The tracker's debug screens over the events the running app tracked. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class TrackedEventsDebugTest {

    @Test
    fun theFilterSheetListsAndCountsTheTrackedEventsByType(): Unit = AppDriver().use { app ->
        // What App.onCreate runs once the overlay is activated (seven taps on the settings logo, then a restart).
        PulseUnicorn.init(app.app, null)
        val welcome = app.welcome()
        app.signIn(welcome)
        val navigation = app.launch(NavigationActivity::class.java, app.started(welcome, NavigationActivity::class.java))
        app.waitUntil("the app's screen views tracked") { PulseUnicorn.events.value.orEmpty().any { it.type == "View" } }

        // The overlay that opens the sheet is the tracker SDK's own (not served): open it in the app's screen, at once,
        // so that no event tracked meanwhile comes between the sheet and the checks.
        val sheet = FilterTrackerTypeBottomSheet().also { it.showNow(navigation.supportFragmentManager, null) }
        val events = PulseUnicorn.events.value.orEmpty()
        val boxes = sheet.bottomSheetView.findViewById<LinearLayout>(R.id.bottom_sheet_filter_tracker_type_filter_wrapper)
            .let { wrapper -> (0 until wrapper.childCount).map { wrapper.getChildAt(it) as CheckBox } }
        val confirm = sheet.bottomSheetView.findViewById<Button>(R.id.bottom_sheet_filter_tracker_type_button_confirm)
        assertEquals(events.map { it.type }.distinct().sorted().map { it.capitalized }, boxes.map { it.text.toString() })
        assertEquals("${events.size}", confirm.text.toString().filter { it.isDigit() })

        boxes.first { it.text == "View" }.performClick()
        val views = PulseUnicorn.events.value.orEmpty().count { it.type == "View" }
        assertEquals("$views", confirm.text.toString().filter { it.isDigit() })
    }
}
