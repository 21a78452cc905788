// Stand-in for Sourcepoint's consent model (com.sourcepoint.cmplibrary.model.exposed): the stored
// consents and the campaign settings.
package com.sourcepoint.cmplibrary.model.exposed

import com.sourcepoint.cmplibrary.exception.CampaignType

/**
 * Only a GDPR consent can be held in this stub, whereas Sourcepoint's SPConsents also carries a
 * CCPA consent.
 */
class SPConsents(val gdpr: SPGDPRConsent? = null)

class SPGDPRConsent(val consent: GDPRConsent)

class GDPRConsent(
    val grants: Map<String, GDPRPurposeGrants>,
    val acceptedCategories: List<String>,
    val consentStatus: ConsentStatus?
)

class GDPRPurposeGrants(val granted: Boolean, val purposeGrants: Map<String, Boolean>)

class ConsentStatus(val consentedAll: Boolean?, val granularStatus: GranularStatus?)

class GranularStatus(val defaultConsent: Boolean?)

class TargetingParam(val key: String, val value: String)

class SpCampaign(val campaignType: CampaignType, val pmId: String?, val targetingParams: List<TargetingParam>) {
    constructor(campaignType: CampaignType, pmId: String) : this(campaignType, pmId, emptyList())
    constructor(campaignType: CampaignType, targetingParams: List<TargetingParam>) : this(campaignType, null, targetingParams)
}
