// Stand-in for Sourcepoint's WebView extension (com.sourcepoint.cmplibrary.util.extensions): hands
// the consents to the page as the JavaScript object the consent scripts read.
package com.sourcepoint.cmplibrary.util.extensions

import android.webkit.WebView
import com.sourcepoint.cmplibrary.model.exposed.SPConsents

fun WebView.preloadConsent(consents: SPConsents) {
    val categories = consents.gdpr?.consent?.acceptedCategories.orEmpty().joinToString(",") { "\"$it\"" }
    evaluateJavascript("window.spConsents = {acceptedCategories: [$categories]};", null)
}
