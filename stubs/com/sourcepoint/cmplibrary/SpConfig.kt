// Stand-in for Sourcepoint's consent library configuration (com.sourcepoint.cmplibrary).
// Built by the creation.config DSL.
package com.sourcepoint.cmplibrary

import com.sourcepoint.cmplibrary.data.network.util.CampaignsEnv
import com.sourcepoint.cmplibrary.model.MessageLanguage
import com.sourcepoint.cmplibrary.model.exposed.SpCampaign

class SpConfig(
    val accountId: Int,
    val propertyId: Int,
    val propertyName: String,
    val messageTimeout: Long,
    val campaignsEnv: CampaignsEnv,
    val messageLanguage: MessageLanguage,
    val campaigns: List<SpCampaign>
)
