/*
 * Shows a bottom sheet in which each tracker type offered by the view model becomes a checkbox,
 * and a tap on a checkbox is reported back through selectFilter. The view model's events stream
 * drives the count shown on the confirm button. Its clear-filters stream makes the sheet rebuild
 * every checkbox unchecked. Clearing is a round trip: the clear button only asks the view model,
 * and the observed signal is what redraws the list.
 */
package com.oblera.pulse.unicorn.android.ui.bottomsheet.filter

import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.oblera.pulse.android.unicorn.mvvm.ui.MvvmBottomSheet
import com.oblera.pulse.unicorn.R
import com.oblera.pulse.unicorn.android.ui.extensions.capitalized
import com.oblera.pulse.unicorn.android.ui.extensions.setupComponentStyle
import com.oblera.pulse.unicorn.android.viewmodel.bottomsheet.filter.ViewModelFilterTrackerTypeBottomSheet

class FilterTrackerTypeBottomSheet :
    MvvmBottomSheet<ViewModelFilterTrackerTypeBottomSheet>() {

    override val viewModel: ViewModelFilterTrackerTypeBottomSheet by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.pulse_unicorn_bottom_sheet_filter_tracker_type
    }

    /**
     * Wires the three buttons, then draws the checkboxes once with the view model's current
     * selection; later redraws come only from the clear signal observed in initViewModel.
     */
    override fun initViews() {
        initBackButton()
        initConfirmButton()
        initClearButton()

        // Init initial filter view
        setupFiltersView(
            availableFilters = viewModel.getAvailableFilters(),
            selectedFilters = viewModel.getSelectedFilters()
        )
    }

    private fun initBackButton() {
        bottomSheetView.findViewById<LinearLayout>(R.id.bottom_sheet_filter_tracker_type_button_back).setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun initConfirmButton() {
        bottomSheetView.findViewById<Button>(R.id.bottom_sheet_filter_tracker_type_button_confirm)
            .setOnClickListener {
                // Dispatches back twice, so one tap on confirm pops two levels of back handling
                // where the back button pops one.
                activity?.onBackPressedDispatcher?.onBackPressed()
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

    }

    private fun initClearButton() {
        bottomSheetView.findViewById<Button>(R.id.bottom_sheet_filter_tracker_type_button_clear)
            .setOnClickListener {
                viewModel.clearFilters()
            }
    }

    override fun initViewModel(viewModel: ViewModelFilterTrackerTypeBottomSheet) {
        // Handle filtered events
        observe(viewModel.getEventsLive()) {
            // Show filtered event count on the confirm button
            setFilteredEventCount(it.count())
        }

        // Handle clear filters
        observe(viewModel.getClearFilters()) {
            // Passes an empty selection instead of re-reading getSelectedFilters, so every box
            // shows unchecked right after a clear.
            setupFiltersView(
                availableFilters = viewModel.getAvailableFilters(),
                selectedFilters = emptyList()
            )
        }
    }

    /**
     * Looks the button up on each call; with 12 events, the format string receives the text "12".
     */
    private fun setFilteredEventCount(count: Int) {
        val confirmButton =
            bottomSheetView.findViewById<Button>(R.id.bottom_sheet_filter_tracker_type_button_confirm)
        confirmButton.text =
            getString(
                R.string.pulse_unicorn_show_event_count,
                count.toString(),
            )
    }

    /**
     * Empties the wrapper first because this runs again on every clear, and otherwise each
     * checkbox would be appended a second time.
     */
    private fun setupFiltersView(availableFilters: List<String>, selectedFilters: List<String>) {
        //Make sure there is no previous checkbox stored
        bottomSheetView.findViewById<LinearLayout>(R.id.bottom_sheet_filter_tracker_type_filter_wrapper)
            .removeAllViews()

        //Create list of checkboxes for all the available tracker type filters
        availableFilters.forEach { type ->
            val checkBox = CheckBox(requireContext())
            checkBox.setupComponentStyle()
            checkBox.text = type.capitalized
            checkBox.setOnClickListener {
                viewModel.selectFilter(type)
            }
            // Setting isChecked from code does not fire the click listener, so restoring a box
            // here never calls selectFilter; a selected type missing from availableFilters gets no
            // box at all.
            checkBox.isChecked = selectedFilters.contains(type)

            bottomSheetView.findViewById<LinearLayout>(R.id.bottom_sheet_filter_tracker_type_filter_wrapper)
                .addView(checkBox)
        }
    }
}
