/*
 * Binds a settings screen's switches and radio buttons to the getters and setters of
 * ViewModelSettings. initViews first looks up every widget, then loads each stored value into its
 * control and attaches listeners that write changes back. Each wrapper row toggles its own control
 * on click, so the control's listener does the saving. The pop-up master switch and its two option
 * switches keep each other in step. The two sticky-type radio buttons are kept mutually exclusive
 * by hand, detaching the other button's listener while unchecking it.
 */
package com.oblera.pulse.unicorn.android.ui

import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import com.oblera.pulse.android.unicorn.domain.model.StickyNotificationEnum
import com.oblera.pulse.unicorn.R
import com.oblera.pulse.unicorn.android.ui.base.BaseFragment
import com.oblera.pulse.unicorn.android.viewmodel.ViewModelSettings

class FragmentUnicornSettings: BaseFragment<ViewModelSettings>() {

    override val viewModel: ViewModelSettings by viewModels()

    override fun initViewModel(viewModel: ViewModelSettings) {}

    /**
     * These lateinit fields are assigned only in initViewComponents, so any setup method that runs
     * before it throws UninitializedPropertyAccessException.
     */
    private lateinit var
            popUpNotificationSwitch: SwitchCompat
    private lateinit var
            popUpNotificationWrapper: LinearLayout
    private lateinit var
            invalidEventSwitch: SwitchCompat
    private lateinit var
            invalidEventWrapper: LinearLayout
    private lateinit var
            failedEventSwitch: SwitchCompat
    private lateinit var
            failedEventWrapper: LinearLayout
    private lateinit var
            stickyNotificationSwitch: SwitchCompat
    private lateinit var
            stickyNotificationWrapper: LinearLayout
    private lateinit var
            simpleNotificationRadioButton: RadioButton
    private lateinit var
            simpleNotificationWrapper: LinearLayout
    private lateinit var
            detailedNotificationRadioButton: RadioButton
    private lateinit var
            detailedNotificationWrapper: LinearLayout

    override val layoutId: Int
        get() = R.layout.pulse_unicorn_fragment_unicorn_settings

    /**
     * Looked up again on every access instead of being cached in a field.
     */
    override val toolbar: Toolbar
        get() = fragmentView.findViewById(
            R.id.fragment_unicorn_settings_toolbar
        )


    /**
     * initViewComponents must run first. selectProperStickyNotificationType runs before the radio
     * listeners are attached, so checking the stored type does not write it back or force the
     * sticky switch on.
     */
    override fun initViews() {
        initViewComponents()
        setupPopUpNotificationSwitch()
        setupInvalidEventsSwitch()
        setupFailedEventsSwitch()
        setupStickyNotificationSwitch()
        selectProperStickyNotificationType()
        setupSimpleNotificationRadioButton()
        setupDetailedNotificationRadioButton()
    }

    private fun initViewComponents() {
        popUpNotificationSwitch = fragmentView.findViewById(R.id.fragment_unicorn_settings_pop_up_notifications_switch)
        popUpNotificationWrapper = fragmentView.findViewById(R.id.fragment_unicorn_settings_notifications_pop_up_wrapper)
        invalidEventSwitch = fragmentView.findViewById(R.id.fragment_unicorn_settings_invalid_event_switch)
        invalidEventWrapper = fragmentView.findViewById(R.id.fragment_unicorn_settings_invalid_event_wrapper)
        failedEventSwitch = fragmentView.findViewById(R.id.fragment_unicorn_settings_failed_event_switch)
        failedEventWrapper = fragmentView.findViewById(R.id.fragment_unicorn_settings_failed_event_wrapper)
        stickyNotificationSwitch = fragmentView.findViewById(R.id.fragment_unicorn_settings_sticky_notifications_switch)
        stickyNotificationWrapper = fragmentView.findViewById(R.id.fragment_unicorn_settings_sticky_notifications_wrapper)
        simpleNotificationRadioButton = fragmentView.findViewById(
            R.id.fragment_unicorn_settings_sticky_notifications_simple_view_radio_button
        )
        simpleNotificationWrapper = fragmentView.findViewById(
            R.id.fragment_unicorn_settings_sticky_notifications_simple_view_wrapper
        )
        detailedNotificationRadioButton = fragmentView.findViewById(
            R.id.fragment_unicorn_settings_sticky_notifications_detailed_view_radio_button
        )
        detailedNotificationWrapper = fragmentView.findViewById(
            R.id.fragment_unicorn_settings_sticky_notifications_detailed_view_wrapper
        )
    }

    private fun setupPopUpNotificationSwitch() {
        // The switch and the options are set before the listener is attached, so loading them
        // saves nothing. The later invalid and failed setups then replace the option states with
        // their own stored values.
        val popUpNotificationEnabled = viewModel.getPopUpNotificationEnabled()
        popUpNotificationSwitch.isChecked = popUpNotificationEnabled
        setPopUpNotificationOptionsChecked(popUpNotificationEnabled)

        setPopUpNotificationSwitchListener()

        // Tapping the row only flips the switch, and the listener attached above then saves the
        // new value.
        popUpNotificationWrapper.setOnClickListener {
            popUpNotificationSwitch.isChecked = !popUpNotificationSwitch.isChecked
        }
    }

    private fun setPopUpNotificationSwitchListener() {
        popUpNotificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setPopUpNotificationEnabled(isChecked)
            // Turning the master off sets invalid to false and then failed to false. Each change
            // that runs calls detectIfPopUpNotificationsAreEnabled. The first call still sees
            // failed on and keeps the master checked. The second sets the master and the stored
            // flag to false.
            setPopUpNotificationOptionsChecked(isChecked)
        }
    }

    private fun clearPopUpNotificationSwitchListener() {
        popUpNotificationSwitch.setOnCheckedChangeListener(null)
    }

    /**
     * The option listeners are attached only after this runs at startup. From then on, each option
     * it actually changes triggers its listener and a master recompute.
     */
    private fun setPopUpNotificationOptionsChecked(enabled: Boolean) {
        invalidEventSwitch.isChecked = enabled
        failedEventSwitch.isChecked = enabled
    }

    // Syncs the main pop-up switch with its options without letting its listener overwrite them
    private fun detectIfPopUpNotificationsAreEnabled() {
        // With the listener left attached, setting the master below would push the value back onto
        // both options and overwrite the one the user just changed.
        clearPopUpNotificationSwitchListener()
        // The master stays on while at least one option is on. For example, invalid off and failed
        // on gives true.
        val anyEnabled = (invalidEventSwitch.isChecked || failedEventSwitch.isChecked)
        popUpNotificationSwitch.isChecked = anyEnabled
        // Saved here because the detached listener would not save it.
        viewModel.setPopUpNotificationEnabled(anyEnabled)
        setPopUpNotificationSwitchListener()
    }

    private fun setupInvalidEventsSwitch() {
        // Set before the listener is attached, so loading the stored value does not trigger a save
        // or a master recompute.
        invalidEventSwitch.isChecked = viewModel.getInformAboutInvalidEvents()
        invalidEventSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setInformAboutInvalidEvents(isChecked)
            detectIfPopUpNotificationsAreEnabled()
        }
        invalidEventWrapper.setOnClickListener {
            invalidEventSwitch.isChecked = !invalidEventSwitch.isChecked
        }
    }

    private fun setupFailedEventsSwitch() {
        failedEventSwitch.isChecked = viewModel.getInformAboutFailedEvents()
        failedEventSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setInformAboutFailedEvents(isChecked)
            detectIfPopUpNotificationsAreEnabled()
        }
        failedEventWrapper.setOnClickListener {
            failedEventSwitch.isChecked = !failedEventSwitch.isChecked
        }
    }

    /**
     * Unlike the pop-up options, this switch is not recomputed from the radio buttons. The radio
     * listeners only ever force it on.
     */
    private fun setupStickyNotificationSwitch() {
        stickyNotificationSwitch.isChecked = viewModel.getStickyNotificationEnabled()
        stickyNotificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setStickyNotificationEnabled(isChecked)
        }
        stickyNotificationWrapper.setOnClickListener {
            stickyNotificationSwitch.isChecked = !stickyNotificationSwitch.isChecked
        }
    }

    /**
     * The listener is attached only after selectProperStickyNotificationType has already checked
     * the stored type.
     */
    private fun setupSimpleNotificationRadioButton() {
        setSimpleNotificationRadioButtonCheckListener()
        simpleNotificationWrapper.setOnClickListener {
            simpleNotificationRadioButton.isChecked = !simpleNotificationRadioButton.isChecked
        }
    }

    // Any change selects the simple type and unchecks the detailed button without triggering its listener
    private fun setSimpleNotificationRadioButtonCheckListener() {
        // Both listener arguments are ignored, so even unchecking the button selects SIMPLE.
        // Tapping the row of an already-checked simple button unchecks it, the listener re-checks
        // it, and it stays selected.
        simpleNotificationRadioButton.setOnCheckedChangeListener { _, _ ->
            viewModel.setStickyNotificationType(StickyNotificationEnum.SIMPLE_NOTIFICATION)
            simpleNotificationRadioButton.isChecked = true
            // Picking a type turns sticky notifications on, and the sticky switch's listener saves
            // that if it was off.
            stickyNotificationSwitch.isChecked = true
            // Detaching stops the detailed listener from firing and storing DETAILED while the
            // button is being unchecked. It is re-attached right after.
            clearDetailedNotificationRadioButtonCheckListener()
            detailedNotificationRadioButton.isChecked = false
            setDetailedNotificationRadioButtonCheckListener()
        }
    }

    private fun clearSimpleNotificationRadioButtonCheckListener() {
        simpleNotificationRadioButton.setOnCheckedChangeListener(null)
    }

    // Any change selects the detailed type and unchecks the simple button without triggering its listener
    private fun setDetailedNotificationRadioButtonCheckListener() {
        detailedNotificationRadioButton.setOnCheckedChangeListener { _, _ ->
            viewModel.setStickyNotificationType(StickyNotificationEnum.DETAILED_NOTIFICATION)
            detailedNotificationRadioButton.isChecked = true
            stickyNotificationSwitch.isChecked = true
            clearSimpleNotificationRadioButtonCheckListener()
            // Done with the simple listener detached, mirroring the simple case.
            simpleNotificationRadioButton.isChecked = false
            setSimpleNotificationRadioButtonCheckListener()
        }
    }

    private fun clearDetailedNotificationRadioButtonCheckListener() {
        detailedNotificationRadioButton.setOnCheckedChangeListener(null)
    }

    private fun setupDetailedNotificationRadioButton() {
        setDetailedNotificationRadioButtonCheckListener()
        detailedNotificationWrapper.setOnClickListener {
            detailedNotificationRadioButton.isChecked = !detailedNotificationRadioButton.isChecked
        }
    }

    private fun selectProperStickyNotificationType() {
        val stickyNotificationType = viewModel.getStickyNotificationType()
        // When the stored type is SIMPLE, only the simple button is checked here. The detailed
        // button stays in its layout default, because no listener is attached yet to uncheck it.
        when (stickyNotificationType) {
            StickyNotificationEnum.SIMPLE_NOTIFICATION -> {
                simpleNotificationRadioButton.isChecked = true
            }
            StickyNotificationEnum.DETAILED_NOTIFICATION -> {
                detailedNotificationRadioButton.isChecked = true
            }
        }
    }
}
