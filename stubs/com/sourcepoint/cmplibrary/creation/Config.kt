// Stand-in for Sourcepoint's consent library configuration DSL (com.sourcepoint.cmplibrary.creation).
package com.sourcepoint.cmplibrary.creation

import com.sourcepoint.cmplibrary.SpConfig
import com.sourcepoint.cmplibrary.data.network.util.CampaignsEnv
import com.sourcepoint.cmplibrary.model.MessageLanguage
import com.sourcepoint.cmplibrary.model.exposed.SpCampaign

class SpConfigDataBuilder {
    private var accountId = 0
    private var propertyId = 0
    private var propertyName = ""
    private var messageTimeout = 0L
    private var campaignsEnv = CampaignsEnv.PUBLIC
    private var language = MessageLanguage.ENGLISH
    private val campaigns = mutableListOf<SpCampaign>()

    fun setAccountId(accountId: Int) = apply { this.accountId = accountId }
    fun setPropertyId(propertyId: Int) = apply { this.propertyId = propertyId }
    fun setPropertyName(propertyName: String) = apply { this.propertyName = propertyName }
    fun setMessageTimeout(timeout: Long) = apply { messageTimeout = timeout }
    fun setCampaignsEnv(env: CampaignsEnv) = apply { campaignsEnv = env }
    fun setMessLanguage(language: MessageLanguage) = apply { this.language = language }
    fun addCampaign(campaign: SpCampaign) = apply { campaigns.add(campaign) }

    fun build() = SpConfig(accountId, propertyId, propertyName, messageTimeout, campaignsEnv, language, campaigns.toList())
}

fun config(block: SpConfigDataBuilder.() -> Unit): SpConfig = SpConfigDataBuilder().apply(block).build()
