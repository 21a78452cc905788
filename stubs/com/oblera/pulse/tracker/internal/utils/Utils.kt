// Stand-in for the maker's tracker SDK helpers (com.oblera.pulse.tracker.internal.utils) that the
// bundled PulseEnvironment calls.
package com.oblera.pulse.tracker.internal.utils

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object AssertionUtils {
    @JvmStatic
    fun assertTrue(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }
}

object TextUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isValidBaseUrl(url: String?): Boolean = url != null && url.endsWith("/") && url.toHttpUrlOrNull() != null
}

object ObleraUtils {
    /** The SDRN id of a client, e.g. "sdrn:oblera:client:vektklubb". */
    @JvmStatic
    fun formatClientId(organization: String, clientId: String): String = "sdrn:$organization:client:$clientId"
}
