// Stand-in for Sourcepoint's utilities (com.sourcepoint.cmplibrary.util): the consents stored on the
// device. Nothing stores GDPR consents without the consent-message service, so none are reported.
package com.sourcepoint.cmplibrary.util

import android.content.Context
import com.sourcepoint.cmplibrary.model.exposed.SPConsents

object SpUtils {
    @JvmStatic
    fun userConsents(context: Context): SPConsents = SPConsents(gdpr = null)
}
