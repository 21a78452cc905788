package com.oblera.pulse.unicorn.android.ui

import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
import com.oblera.pulse.android.unicorn.mvvm.viewmodel.ViewModelShared
import com.oblera.pulse.unicorn.R
import com.oblera.pulse.unicorn.android.PulseUnicorn
import com.oblera.pulse.unicorn.android.ui.bottomsheet.EventStatusInfoBottomSheet
import com.oblera.pulse.unicorn.android.ui.bottomsheet.filter.FilterTrackerTypeBottomSheet
import com.oblera.pulse.unicorn.android.ui.extensions.capitalized
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.features.navigation.NavigationActivity

/** The tracker's debug screens over the events the running app tracked. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class TrackedEventsDebugTest {

    /** The signed-in app with the overlay on, once it has tracked a screen view. */
    private fun AppDriver.trackedApp(): NavigationActivity {
        // What App.onCreate runs once the overlay is activated (seven taps on the settings logo, then a restart).
        PulseUnicorn.init(app, null)
        return home().also {
            waitUntil("the app's screen views tracked") { PulseUnicorn.events.value.orEmpty().any { it.type == "View" } }
        }
    }

    @Test
    fun theFilterSheetListsAndCountsTheTrackedEventsByType(): Unit = AppDriver().use { app ->
        val navigation = app.trackedApp()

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

    @Test
    fun theEventStatusSheetShowsATrackedEventsJson(): Unit = AppDriver().use { app ->
        val navigation = app.trackedApp()
        val event = PulseUnicorn.events.value.orEmpty().first { it.type == "View" }
        // The overlay's event list hands the tapped event to the sheet through the shared view model.
        ViewModelProvider(navigation)[ViewModelShared::class.java].pulseEvent = event
        EventStatusInfoBottomSheet().showNow(navigation.supportFragmentManager, null)
        val id = JsonParser.parseString(event.eventValidation!!.jsonString).asJsonObject["@id"].asString
        assertTrue(app.dialogTexts().any { id in it })
    }

    @Test
    fun aTrackedEventCarriesTheVersionOfTheInstalledApp(): Unit = AppDriver().use { app ->
        // A build of a release after the one the tracker's code was written in.
        shadowOf(app.app.packageManager).getInternalMutablePackageInfo(app.app.packageName).versionName = "11.2.0"
        val before = PulseUnicorn.events.value.orEmpty().size
        app.trackedApp()
        app.waitUntil("an event tracked") { PulseUnicorn.events.value.orEmpty().size > before }
        val event = JsonParser.parseString(PulseUnicorn.events.value.orEmpty().last().eventValidation!!.jsonString).asJsonObject
        assertEquals("11.2.0", event["provider"].asJsonObject["appVersion"].asString)
    }
}
