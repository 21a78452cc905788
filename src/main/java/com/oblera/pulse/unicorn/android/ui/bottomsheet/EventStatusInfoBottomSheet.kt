/*
 * Shows a bottom sheet that explains an event's status. The event is read from the activity-scoped
 * shared view model, and this sheet's own view model is left unused. In initViews the title is
 * picked from the event status, and the event's validation JSON, if there is any, is bound into a
 * JSON preview view. With no shared event, the layout keeps its default content.
 */
package com.oblera.pulse.unicorn.android.ui.bottomsheet

import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.oblera.pulse.android.unicorn.domain.model.EventStatus
import com.oblera.pulse.android.unicorn.mvvm.ui.MvvmBottomSheet
import com.oblera.pulse.android.unicorn.mvvm.viewmodel.ViewModelShared
import com.oblera.pulse.unicorn.R
import com.oblera.pulse.unicorn.android.ui.custom.jsonpreview.JsonPreviewView
import com.oblera.pulse.unicorn.android.viewmodel.bottomsheet.ViewModelEventStatusInfoBottomSheet

internal class EventStatusInfoBottomSheet :
    MvvmBottomSheet<ViewModelEventStatusInfoBottomSheet>() {

    override val viewModel: ViewModelEventStatusInfoBottomSheet by viewModels()

    /**
     * Activity scope lets this sheet read the event that the host screen stored, while the
     * fragment-scoped viewModel above starts empty.
     */
    private val sharedViewModel by activityViewModels<ViewModelShared>()

    override fun getLayoutId() = R.layout.pulse_unicorn_bottom_sheet_event_status_info

    override fun initViews() {
        sharedViewModel.pulseEvent?.let { event ->
            setTitle(event.eventStatus)
            // The preview is bound only when both the validation and its JSON string are non-null;
            // otherwise the preview view stays as inflated.
            event.eventValidation?.jsonString?.let { showJsonContent(it) }
        }
    }

    private fun setTitle(eventStatus: EventStatus) {
        // Only INVALID and FAILED_INVALID replace the title; every other status keeps the title
        // text from the layout.
        when (eventStatus) {
            EventStatus.INVALID -> {
                bottomSheetView.findViewById<TextView>(R.id.bottom_sheet_event_status_info_title)
                    .setText(R.string.pulse_unicorn_event_status_info_invalid_event_title)
            }
            EventStatus.FAILED_INVALID -> {
                bottomSheetView.findViewById<TextView>(R.id.bottom_sheet_event_status_info_title)
                    .setText(R.string.pulse_unicorn_event_status_info_send_fail_title)
            }
            else -> {}
        }
    }

    private fun showJsonContent(json: String) {
        bottomSheetView.findViewById<JsonPreviewView>(R.id.bottom_sheet_event_status_info_json_preview).run {
            bindJson(json)
        }
    }

    /**
     * This sheet observes nothing, since all of its content comes from the shared view model in
     * initViews.
     */
    override fun initViewModel(viewModel: ViewModelEventStatusInfoBottomSheet) {
        // No-op
    }
}
