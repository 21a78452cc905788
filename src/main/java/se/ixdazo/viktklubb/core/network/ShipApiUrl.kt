package se.ixdazo.viktklubb.core.network

/**
 * Base api url for the Ship environment.
 */
data class ShipApiUrl(val url: String) {
    override fun toString(): String {
        return url
    }

    /**
     * Substring match over the whole URL, so "stage" anywhere in it counts.
     */
    val isStage: Boolean
        get() = url.contains("stage")

    val isTest: Boolean
        get() = url.contains("test")
}
