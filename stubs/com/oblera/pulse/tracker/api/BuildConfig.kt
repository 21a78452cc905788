// Stand-in for the maker's tracker SDK build constants (com.oblera.pulse.tracker.api), read by the
// bundled TrackerProperties.
package com.oblera.pulse.tracker.api

object BuildConfig {
    const val TRACKER_VERSION_CODE = 928
}
