/*
 * Chooses which Play in-app update flow to start, if any. Flexible prompts are throttled by the
 * time of the last update request, which is kept in shared preferences.
 * updateLastUpdateRequestDate writes that time, and getUpdateType reads it back through
 * minimumUpdateRequestTimePassed.
 */
package se.ixdazo.viktklubb.features.appupdate

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE

import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.model.Date

import timber.log.Timber

const val TAG_APP_UPDATE = "app-update"

private const val KEY_LAST_UPDATE_REQUEST_DATE_MILLIS = "key_last_update_request_date_millis"

class AppUpDateRepository(private val res: ContextResourcesProvider) {
    fun updateLastUpdateRequestDate() {
        Timber.tag(TAG_APP_UPDATE).d("Updating time od last update request.")
        // commit writes synchronously, so a check made right after this call already sees the new
        // time.
        res.sharedPreferences
            .edit()
            .putLong(KEY_LAST_UPDATE_REQUEST_DATE_MILLIS, Date.now().milliseconds)
            .commit()
    }

    fun minimumUpdateRequestTimePassed(): Boolean {
        // If nothing is stored, the default 0 is read, so the first check measures from
        // millisecond 0 and passes.
        val lastUpdateRequestMs = res.sharedPreferences.getLong(KEY_LAST_UPDATE_REQUEST_DATE_MILLIS, 0)
        val lastUpdateRequestDate = Date(lastUpdateRequestMs)
        return lastUpdateRequestDate.plusDays(5).isBefore(Date.now())
    }

    fun getUpdateType(appUpdateInfo: AppUpdateInfo): Int? {
        val updatePriority = appUpdateInfo.updatePriority()
        val minimumUpdateRequestTimePassed = minimumUpdateRequestTimePassed()
        return if ((appUpdateInfo.updateAvailability() == UPDATE_AVAILABLE) && (updatePriority > 0)) {
            Timber.tag(TAG_APP_UPDATE).d("Update available. Minimum update request time passed: $minimumUpdateRequestTimePassed. Priority: $updatePriority")
            // Priority 5 forces an immediate update regardless of the five-day gap. Priorities 1
            // to 4 give a flexible update only when more than five days have passed since the
            // stored request; otherwise the result is null.
            when {
                updatePriority == 5 -> IMMEDIATE
                minimumUpdateRequestTimePassed -> FLEXIBLE
                else -> null
            }
        } else {
            Timber.tag(TAG_APP_UPDATE).d("No update available at the moment.")
            null
        }
    }
}
