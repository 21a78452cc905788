/*
 * Device data for analytics events; userAgent and locale default to values read when each instance
 * is built.
 */
package se.ixdazo.viktklubb.core.analytics

import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.model.ScreenResolution
import java.util.Locale

data class EventDevice(
    val deviceId: String,
    val screenResolution: ScreenResolution,
    val userAgent: String = BuildVariants.userAgent,
    val locale: String = Locale.getDefault().toString()
)
