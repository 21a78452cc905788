/*
 * Holds fixed Sourcepoint property settings and the message language read by
 * ConsentManagerProvider's config.
 */
package se.ixdazo.viktklubb.features.tcf

import com.sourcepoint.cmplibrary.model.MessageLanguage

object PrivacyConsentConfig {
    val propertyName = "VektklubbAndroid"

    val propertyId = 34867

    val groupPmId = ""

    val vendorId = "6006e4ea53ea8d11de684749"

    val consentLanguage = MessageLanguage.NORWEGIAN
}
