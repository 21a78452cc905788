// Stand-in for the tracker debug overlay's settings (com.oblera.pulse unicorn, not served here): the
// overlay's notification choices, kept in the app's preferences.
package com.oblera.pulse.unicorn.android.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.oblera.pulse.android.unicorn.domain.model.StickyNotificationEnum

class ViewModelSettings(application: Application) : AndroidViewModel(application) {

    private val preferences = application.getSharedPreferences("pulse_unicorn_settings", Context.MODE_PRIVATE)

    fun getPopUpNotificationEnabled() = preferences.getBoolean(POP_UP, false)
    fun setPopUpNotificationEnabled(enabled: Boolean) = preferences.edit().putBoolean(POP_UP, enabled).apply()

    fun getInformAboutInvalidEvents() = preferences.getBoolean(INVALID, false)
    fun setInformAboutInvalidEvents(enabled: Boolean) = preferences.edit().putBoolean(INVALID, enabled).apply()

    fun getInformAboutFailedEvents() = preferences.getBoolean(FAILED, false)
    fun setInformAboutFailedEvents(enabled: Boolean) = preferences.edit().putBoolean(FAILED, enabled).apply()

    fun getStickyNotificationEnabled() = preferences.getBoolean(STICKY, false)
    fun setStickyNotificationEnabled(enabled: Boolean) = preferences.edit().putBoolean(STICKY, enabled).apply()

    fun getStickyNotificationType(): StickyNotificationEnum =
        StickyNotificationEnum.valueOf(preferences.getString(STICKY_TYPE, null) ?: StickyNotificationEnum.SIMPLE_NOTIFICATION.name)

    fun setStickyNotificationType(type: StickyNotificationEnum) = preferences.edit().putString(STICKY_TYPE, type.name).apply()

    private companion object {
        const val POP_UP = "pop_up_notifications"
        const val INVALID = "inform_about_invalid_events"
        const val FAILED = "inform_about_failed_events"
        const val STICKY = "sticky_notification"
        const val STICKY_TYPE = "sticky_notification_type"
    }
}
