/*
 * Renders an event's status as a coloured chip and decides whether tapping it opens the event's
 * details. bindEvent maps each status to one visual method and sets the click behaviour to match.
 * Each visual method rewrites the background, the title text and colour, the status icon and the
 * error-info icon, so rebinding a chip to another event leaves nothing from the previous one. Only
 * INVALID and FAILED_INVALID stay tappable and show the error-info icon. Statuses not matched keep
 * whatever the chip showed before.
 */
package com.oblera.pulse.unicorn.android.ui.custom.chip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.oblera.pulse.android.unicorn.domain.model.EventStatus
import com.oblera.pulse.android.unicorn.domain.model.PulseEvent
import com.oblera.pulse.unicorn.R

class ChipEventStatus : LinearLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.pulse_unicorn_chip_event_status, this, true)
        orientation = VERTICAL
    }

    /**
     * displayDetails is captured in the listener and runs on each tap only for INVALID and
     * FAILED_INVALID; every other matched branch removes it, so an earlier event's callback cannot
     * fire after a rebind.
     */
    fun bindEvent(event: PulseEvent, displayDetails: () -> Unit) {
        when (event.eventStatus) {
            EventStatus.INVALID -> {
                setInvalidEventVisuals()
                setOnClickListener { displayDetails.invoke() }
            }
            // VALID and SENT share the valid visuals, and neither can be tapped.
            EventStatus.VALID,
            EventStatus.SENT -> {
                setValidEventVisuals()
                // setOnClickListener makes a view clickable even when given null, so isClickable
                // is reset afterwards; without that reset the chip would still consume taps.
                setOnClickListener(null)
                isClickable = false
            }
            EventStatus.FAILED -> {
                setFailedEventVisuals()
                setOnClickListener(null)
                isClickable = false
            }
            // FAILED_INVALID looks like FAILED but, as with INVALID, shows the error-info icon and
            // opens details on tap.
            EventStatus.FAILED_INVALID -> {
                setFailedInvalidEventVisuals()
                setOnClickListener { displayDetails.invoke() }
            }
            EventStatus.FAILED_VALID -> {
                setFailedValidEventVisuals()
                setOnClickListener(null)
                isClickable = false
            }
            else -> {}
        }
    }

    /**
     * INVALID has its own background, text and colour, and it is the only status outside the
     * failed ones that reveals the error-info icon.
     */
    private fun setInvalidEventVisuals() {
        findViewById<ConstraintLayout>(R.id.chip_event_status_wrapper).setBackgroundResource(R.drawable.pulse_unicorn_background_chip_event_invalid)

        val statusTitle = findViewById<TextView>(R.id.chip_event_status_title)
        statusTitle.setText(R.string.pulse_unicorn_chip_event_status_invalid)
        statusTitle.setTextColor(
            ContextCompat.getColor(
                statusTitle.context,
                R.color.pulse_unicorn_chip_event_invalid_text
            )
        )

        findViewById<ImageView>(R.id.chip_event_status_icon).setImageResource(R.drawable.pulse_unicorn_ic_status_invalid)

        // Visibility is set explicitly because a chip bound earlier to a valid or failed event
        // left this icon GONE.
        findViewById<ImageView>(R.id.chip_event_status_error_info).let {
            it.visibility = VISIBLE
            it.setImageResource(R.drawable.pulse_unicorn_ic_validation_error_info)
        }
    }

    private fun setValidEventVisuals() {
        findViewById<ConstraintLayout>(R.id.chip_event_status_wrapper).setBackgroundResource(R.drawable.pulse_unicorn_background_chip_event_valid)

        val statusTitle = findViewById<TextView>(R.id.chip_event_status_title)
        statusTitle.setText(R.string.pulse_unicorn_chip_event_status_valid)
        statusTitle.setTextColor(
            ContextCompat.getColor(
                statusTitle.context,
                R.color.pulse_unicorn_chip_event_valid_text
            )
        )

        findViewById<ImageView>(R.id.chip_event_status_icon).setImageResource(R.drawable.pulse_unicorn_ic_status_valid)
        // GONE instead of INVISIBLE, so the hidden icon takes no space in the chip.
        findViewById<ImageView>(R.id.chip_event_status_error_info).visibility = GONE
    }

    private fun setFailedEventVisuals() {
        findViewById<ConstraintLayout>(R.id.chip_event_status_wrapper).setBackgroundResource(R.drawable.pulse_unicorn_background_chip_event_failed)

        val statusTitle = findViewById<TextView>(R.id.chip_event_status_title)
        statusTitle.setText(R.string.pulse_unicorn_chip_event_status_failed)
        statusTitle.setTextColor(
            ContextCompat.getColor(
                statusTitle.context,
                R.color.pulse_unicorn_chip_event_failed_text
            )
        )

        findViewById<ImageView>(R.id.chip_event_status_icon).setImageResource(R.drawable.pulse_unicorn_ic_status_failed)
        findViewById<ImageView>(R.id.chip_event_status_error_info).visibility = GONE
    }

    /**
     * Uses the same failed background, title, colour and icon as setFailedEventVisuals; the only
     * difference is that the error-info icon is visible.
     */
    private fun setFailedInvalidEventVisuals() {
        findViewById<ConstraintLayout>(R.id.chip_event_status_wrapper).setBackgroundResource(R.drawable.pulse_unicorn_background_chip_event_failed)

        val statusTitle = findViewById<TextView>(R.id.chip_event_status_title)
        statusTitle.setText(R.string.pulse_unicorn_chip_event_status_failed)
        statusTitle.setTextColor(
            ContextCompat.getColor(
                statusTitle.context,
                R.color.pulse_unicorn_chip_event_failed_text
            )
        )

        findViewById<ImageView>(R.id.chip_event_status_icon).setImageResource(R.drawable.pulse_unicorn_ic_status_failed)

        findViewById<ImageView>(R.id.chip_event_status_error_info).let {
            it.setImageResource(R.drawable.pulse_unicorn_ic_validation_error_info)
            it.visibility = VISIBLE
        }
    }

    /**
     * Has the same effect as setFailedEventVisuals: FAILED_VALID shows the failed chip with the
     * error-info icon hidden, and bindEvent likewise makes it not clickable.
     */
    private fun setFailedValidEventVisuals() {
        findViewById<ConstraintLayout>(R.id.chip_event_status_wrapper).setBackgroundResource(R.drawable.pulse_unicorn_background_chip_event_failed)

        val statusTitle = findViewById<TextView>(R.id.chip_event_status_title)
        statusTitle.setText(R.string.pulse_unicorn_chip_event_status_failed)
        statusTitle.setTextColor(
            ContextCompat.getColor(
                statusTitle.context,
                R.color.pulse_unicorn_chip_event_failed_text
            )
        )

        findViewById<ImageView>(R.id.chip_event_status_icon).setImageResource(R.drawable.pulse_unicorn_ic_status_failed)
        findViewById<ImageView>(R.id.chip_event_status_error_info).visibility = GONE
    }
}
