// Stand-in for Sourcepoint's utilities (com.sourcepoint.cmplibrary.util): the consents stored on the
// device. Only the privacy manager stand-in stores a choice (accept or reject all); before that none
// are reported.
package com.sourcepoint.cmplibrary.util

import android.content.Context
import com.sourcepoint.cmplibrary.model.exposed.ConsentStatus
import com.sourcepoint.cmplibrary.model.exposed.GDPRConsent
import com.sourcepoint.cmplibrary.model.exposed.GranularStatus
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.model.exposed.SPGDPRConsent

object SpUtils {
    private const val PREFERENCES = "sp_consents"
    private const val KEY_CONSENTED_ALL = "consented_all"

    @JvmStatic
    fun userConsents(context: Context): SPConsents {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        if (!preferences.contains(KEY_CONSENTED_ALL)) return SPConsents(gdpr = null)
        val accepted = preferences.getBoolean(KEY_CONSENTED_ALL, false)
        return SPConsents(SPGDPRConsent(GDPRConsent(emptyMap(), emptyList(), ConsentStatus(accepted, GranularStatus(accepted)))))
    }

    internal fun storeChoice(context: Context, accepted: Boolean) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(KEY_CONSENTED_ALL, accepted).apply()
    }
}
