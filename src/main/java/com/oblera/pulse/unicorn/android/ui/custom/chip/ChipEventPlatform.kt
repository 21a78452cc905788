/*
 * Shows a small vertical chip with an icon and a title for an event's platform. The constructor
 * inflates the chip layout into the view itself, and setEventPlatform then picks the icon and text
 * for each platform. A value other than iOS, Android or web leaves both views as they were.
 */
package com.oblera.pulse.unicorn.android.ui.custom.chip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.oblera.pulse.android.unicorn.domain.model.EventPlatform
import com.oblera.pulse.unicorn.R

class ChipEventPlatform : LinearLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        orientation = VERTICAL
        // attachToRoot is true, so the inflated layout becomes a child of this chip and the
        // findViewById lookups below search inside it.
        LayoutInflater.from(context).inflate(R.layout.pulse_unicorn_chip_event_platform, this, true)
    }

    /**
     * May be called again on the same chip; each matched branch overwrites both the icon and the
     * title, so only the unmatched branch keeps an earlier platform's visuals.
     */
    fun setEventPlatform(eventPlatform: EventPlatform) {
        when (eventPlatform) {
            EventPlatform.IOS -> setIosPlatformEventVisuals()
            EventPlatform.ANDROID -> setAndroidPlatformEventVisuals()
            EventPlatform.WEB -> setWebPlatformEventVisuals()
            else -> {}
        }
    }

    private fun setIosPlatformEventVisuals() {
        findViewById<ImageView>(R.id.chip_event_platform_icon).setImageResource(
            R.drawable.pulse_unicorn_ic_platform_ios
        )
        findViewById<TextView>(R.id.chip_event_platform_title).setText(R.string.pulse_unicorn_chip_event_platform_ios)
    }

    private fun setAndroidPlatformEventVisuals() {
        findViewById<ImageView>(R.id.chip_event_platform_icon).setImageResource(
            R.drawable.pulse_unicorn_ic_platform_android
        )
        findViewById<TextView>(R.id.chip_event_platform_title).setText(R.string.pulse_unicorn_chip_event_platform_android)
    }

    private fun setWebPlatformEventVisuals() {
        findViewById<ImageView>(R.id.chip_event_platform_icon).setImageResource(
            R.drawable.pulse_unicorn_ic_platform_web
        )
        findViewById<TextView>(R.id.chip_event_platform_title).setText(R.string.pulse_unicorn_chip_event_platform_web)
    }
}
