// Stand-in for Sourcepoint's native message type (com.sourcepoint.cmplibrary.core.nativemessage).
package com.sourcepoint.cmplibrary.core.nativemessage

import org.json.JSONObject

class MessageStructure(val messageComponents: JSONObject?)
