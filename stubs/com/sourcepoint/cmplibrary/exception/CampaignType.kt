// Stand-in for Sourcepoint's campaign types (com.sourcepoint.cmplibrary.exception).
package com.sourcepoint.cmplibrary.exception

enum class CampaignType { GDPR, CCPA }
