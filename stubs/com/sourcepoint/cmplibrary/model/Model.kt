// Stand-in for Sourcepoint's model types (com.sourcepoint.cmplibrary.model) that the app names.
package com.sourcepoint.cmplibrary.model

import com.sourcepoint.cmplibrary.exception.CampaignType

enum class MessageLanguage { ENGLISH, NORWEGIAN, SWEDISH }

class ConsentAction(val campaignType: CampaignType, val customActionId: String?)
