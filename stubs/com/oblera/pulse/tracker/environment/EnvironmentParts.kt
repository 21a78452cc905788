// Stand-in for the parts of the maker's tracker SDK (com.oblera.pulse.tracker.environment) that the
// bundled PulseEnvironment uses and the commit lacks: the property holders and providers.
package com.oblera.pulse.tracker.environment

import android.content.Context
import android.content.res.Configuration
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblera.pulse.tracker.advertising.vendoridentifiers.AdvertisingIdentifiers

enum class DeployStage(val value: String) { PRE("pre"), PRO("pro") }

/** The tracker's default options: events dispatched every two minutes, no HTTP logging. */
object ConfigurationOptions {
    @JvmStatic
    fun createDefault(): MutableMap<String, Any?> =
        mutableMapOf("interval_between_dispatches" to 120000L, "enable_http_logging" to false)
}

class ApplicationProperties(
    context: Context,
    val organization: String,
    applicationId: String?,
    applicationVersionCode: Int?,
    applicationLabel: String?
) {
    val applicationId: String = applicationId ?: context.packageName
    val versionCode: Int? = applicationVersionCode
    val label: String? = applicationLabel
}

class DeviceProperties(
    context: Context,
    val trackerProperties: TrackerProperties,
    environment: PulseEnvironment,
    val additionalUserAgentTokens: String?,
    isTablet: Boolean?
) {
    val isTablet: Boolean = isTablet
        ?: ((context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE)
}

class ProviderProperties(
    val applicationProperties: ApplicationProperties,
    val deviceProperties: DeviceProperties,
    val sdrnAppClientId: String,
    val product: String?,
    val productType: String?,
    val productTag: String?
)

fun interface AdvertisingIdProvider {
    fun get(): String?
}

fun interface LocationProvider {
    fun get(): Location?
}

/** No advertising id is collected. */
object AdvertisingIdProviderFactory {
    @JvmStatic
    fun create(context: Context, enableAdvancedTesting: Boolean): AdvertisingIdProvider = AdvertisingIdProvider { null }
}

/** No location is collected. */
object LocationProviderFactory {
    @JvmStatic
    fun create(context: Context): LocationProvider? = LocationProvider { null }
}

object LiveDataHolder {
    private val environmentId = MutableLiveData<String>()
    private val jweToken = MutableLiveData<String>()
    private val userId = MutableLiveData<String>()
    private val doTracking = MutableLiveData<Boolean>()
    private val advertisingIdentifiers = MutableLiveData<AdvertisingIdentifiers>()

    @JvmStatic fun getEnvironmentIdLiveData(): LiveData<String> = environmentId
    @JvmStatic fun getJweTokenLiveData(): LiveData<String> = jweToken
    @JvmStatic fun getUserIdLiveData(): LiveData<String> = userId
    @JvmStatic fun getDoTrackingLiveData(): LiveData<Boolean> = doTracking
    @JvmStatic fun getAdvertisingIdentifiersLiveData(): LiveData<AdvertisingIdentifiers> = advertisingIdentifiers
}
