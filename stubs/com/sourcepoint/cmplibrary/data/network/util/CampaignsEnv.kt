// Stand-in for Sourcepoint's campaign environments (com.sourcepoint.cmplibrary.data.network.util).
package com.sourcepoint.cmplibrary.data.network.util

enum class CampaignsEnv { PUBLIC, STAGE }
