package com.oblera.pulse.tracker.environment

import com.oblera.pulse.tracker.api.BuildConfig

/**
 * Provides specific information about the SDK.
 *
 *
 * Holds information as the version name of the SDK or its version code.
 */
class TrackerProperties {
    /**
     * Returns the SDK's versionCode.
     */
    val versionCode: Int
        get() = BuildConfig.TRACKER_VERSION_CODE

    /**
     * Returns the SDK's name.
     */
    val name: String
        get() = "AndroidPulseTracker"

    /**
     * Returns the type of SDK.
     */
    val type: String
        get() = "Android"

    /**
     * Returns the SDK's versionName.
     */
    val versionName: String
        get() = "9.2.8"
}
