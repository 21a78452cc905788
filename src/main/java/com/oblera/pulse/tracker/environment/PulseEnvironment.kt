package com.oblera.pulse.tracker.environment

import android.content.Context
import android.location.Location
import android.util.Log

import androidx.lifecycle.LiveData

import com.oblera.pulse.tracker.advertising.vendoridentifiers.AdvertisingIdentifiers
import com.oblera.pulse.tracker.advertising.vendors.AdvertisingVendors
import com.oblera.pulse.tracker.internal.utils.AssertionUtils
import com.oblera.pulse.tracker.internal.utils.ObleraUtils
import com.oblera.pulse.tracker.internal.utils.TextUtils

import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor

/**
 * Stores the different attributes and properties needed and used by the SDK.
 *
 *
 * Holds information as the application ID and the ID of the Pulse account.
 */
class PulseEnvironment(
    context: Context,
    configurationUrl: String?,
    organization: String?,
    clientId: String,
    deployStage: String?,
    deployTag: String?,
    applicationId: String?,
    applicationVersionCode: Int?,
    applicationLabel: String?,
    providerProduct: String?,
    providerProductType: String?,
    providerProductTag: String?,
    isTablet: Boolean?,
    advertisingIdProvider: AdvertisingIdProvider?,
    locationProvider: LocationProvider?,
    requireAdvertisingOptIn: Boolean,
    advertisingVendors: List<AdvertisingVendors>?,
    additionalUserAgentTokens: String?,
    interceptors: List<Interceptor>,
    networkInterceptors: List<Interceptor>,
    isDebug: Boolean,
    configurationOptions: Map<String, Any?>
) {
    /**
     * Kotlin runs property initializers and init blocks in textual order. This assignment must
     * stay above the init block, since init reads this.context when building the property objects.
     */
    private val context: Context = context

    /**
     * Returns the application's context.
     *
     * @return the application context.
     */
    val applicationContext: Context
        get() = context.applicationContext

    /**
     * Returns the configuration URL to use for requesting dynamic settings to use within the SDK.
     *
     * @return the configuration URL
     */
    val configurationUrl: String
    /**
     * Returns the organization used for the SDRN.
     *
     * @return the organization to use with the SDRN.
     */
    val organization: String
    /**
     * Returns the raw client id the user initially took when instantiating the builder.
     *
     * For developer reference: don't call it with `sdrnClientId`, since they're different.
     *
     * @return the client id
     */
    val appClientId: String
    /**
     * Returns appClientId with SDRN format
     *
     * @return appClientId in SDRN format
     */
    val sdrnAppClientId: String
    /**
     * Returns the deploy stage of the SDK
     *
     * @return deploy stage
     */
    val deployStage: String?
    /**
     * Returns the deploy tag of the SDK
     *
     * @return deploy tag
     */
    val deployTag: String?

    private val advertisingIdProvider: AdvertisingIdProvider
    /**
     * Both providers are queried on every read of advertisingId and location; the values are not
     * cached here.
     */
    private val locationProvider: LocationProvider

    /**
     * Returns the Google Play Services Ad Identifier if available.
     *
     * @return the ad identifier
     */
    val advertisingId: String?
        get() = advertisingIdProvider.get()

    /**
     * Returns the [Location] of the device. Will return `null` if location collecting isn't enabled or
     * readily available.
     *
     * @return [Location] or `null`
     */
    val location: Location?
        get() = locationProvider.get()

    /**
     * Returns whether or not to send advertising vendor identifiers to the jumpgate without explicit consent
     *
     * @return whether or not consent is required
     */
    val requireAdvertisingOptIn: Boolean

    /**
     * Returns a list of [Interceptor]s interested to see the raw requests.
     *
     * @return a list of `Interceptor`s.
     */
    val interceptors: List<Interceptor>

    /**
     * Returns a list of [Interceptor]s interested to see the raw network requests.
     *
     * @return a list of `Interceptor`s.
     */
    val networkInterceptors: List<Interceptor>

    /**
     * Returns whether debugging is enabled or not.
     *
     * @return `true` if debug mode is on; `false` otherwise.
     */
    @Deprecated(
        """Use [getConfigurationOption] to fetch a specific option.
      This flag doesn't carry any meaning now."""
    )
    /**
     * Mirrors the value given to Builder.debug(); the options that call set are what change
     * behaviour.
     */
    val isDebug: Boolean

    /**
     * Returns the [TrackerProperties] from the environment.
     *
     * @return the tracker properties.
     */
    val trackerProperties: TrackerProperties

    /**
     * Returns the [DeviceProperties] from the environment.
     *
     * @return the device properties.
     */
    val deviceProperties: DeviceProperties

    /**
     * Returns the [ApplicationProperties] from the environment.
     *
     *
     * Those properties are static and do not change during the app runtime.
     *
     * @return the application properties
     */
    val applicationProperties: ApplicationProperties

    /**
     * Returns the [ProviderProperties] from the environment.
     *
     * @return the provider properties
     */
    val providerProperties: ProviderProperties

    /**
     * Returns a [LiveData] holder of the environment ID.
     *
     * @return the environment ID holder
     */
    val environmentIdLiveData: LiveData<String>
        get() = LiveDataHolder.getEnvironmentIdLiveData()

    /**
     * Returns a [LiveData] holder of the JWE token.
     *
     * @return the JWE token holder
     */
    val jweTokenLiveData: LiveData<String>
        get() = LiveDataHolder.getJweTokenLiveData()

    /**
     * Returns a [LiveData] holder of the user ID.
     *
     * @return the user ID holder
     */
    val userIdLiveData: LiveData<String>
        get() = LiveDataHolder.getUserIdLiveData()

    /**
     * Returns a [LiveData] holder of the flag indicating whether tracking should be done or not.
     *
     * @return the do tracking holder
     */
    val doTrackingLiveData: LiveData<Boolean>
        get() = LiveDataHolder.getDoTrackingLiveData()

    /**
     * Returns a [LiveData] holder of the [AdvertisingIdentifiers] holder.
     *
     * @return the [AdvertisingIdentifiers]' LiveData
     */
    val advertisingIdentifiersLiveData: LiveData<AdvertisingIdentifiers>
        get() = LiveDataHolder.getAdvertisingIdentifiersLiveData()

    /**
     * Returns the configured advertising vendors, or an empty list if none were set.
     */
    val advertisingVendors: List<AdvertisingVendors>
    /**
     * A copy of the builder's map taken as the last step of construction. Options set on the
     * builder afterwards do not affect this instance.
     */
    private val configurationOptions: MutableMap<String, Any?>

    /**
     * Returns the value associated with the given configuration option key.
     *
     * @param key
     * the configuration option key
     * @return the value associated with the key
     */
    fun getConfigurationOption(key: String): Any? {
        // Returns null both for an unknown key and for a key explicitly mapped to null.
        return configurationOptions[key]
    }

    /**
     * Get a builder instance for creating an [PulseEnvironment].
     *
     * @property context Context whose application context is used
     * @property clientId Pulse ClientID
     *
     * @constructor Creates a builder for [PulseEnvironment]
     */
    class Builder(context: Context, private val clientId: String) {
        /**
         * Only the application context is kept, so a builder created from an Activity does not
         * hold on to that Activity.
         */
        private val context: Context = context.applicationContext
        private var organization: String? = null
        private var deployStage: String? = null
        private var deployTag: String? = null
        private var applicationId: String? = null
        private var applicationVersionCode: Int? = null
        private var applicationLabel: String? = null
        private var providerProduct: String? = null
        private var providerProductType: String? = null
        private var providerProductTag: String? = null
        private var isTablet: Boolean? = null
        private var configurationUrl: String? = null
        private var advertisingIdProvider: AdvertisingIdProvider? = null
        private var isDebug = false
        private var locationProvider: LocationProvider? = null
        private var requireAdvertisingOptIn = false
        private var advertisingVendors: List<AdvertisingVendors>? = null
        private var additionalUserAgentTokens: String? = null

        /**
         * Starts from the defaults of ConfigurationOptions.createDefault(); setConfigurationOption
         * and debug() overwrite entries by key.
         */
        private val configurationOptions: MutableMap<String, Any?> = ConfigurationOptions.createDefault()

        // lists shouldn't be null
        private val interceptors: MutableList<Interceptor> = LinkedList()
        private val networkInterceptors: MutableList<Interceptor> = LinkedList()

        /**
         * Sets the configuration URL to use as the base for requesting dynamic settings usable by the SDK.
         *
         *
         * The default configuration URL is [.DEFAULT_CONFIGURATION_URL].
         *
         * @param configurationUrl
         * the configuration URL
         */
        fun configurationUrl(configurationUrl: String): Builder {
            // The URL must pass TextUtils.isValidBaseUrl before it is stored. It serves as a base,
            // so it has to end with '/'.
            AssertionUtils.assertTrue(
                "Configuration URL must end with '/' and be a proper URL.",
                TextUtils.isValidBaseUrl(configurationUrl)
            )
            this.configurationUrl = configurationUrl
            return this
        }

        /**
         * Sets the organization for the [PulseEnvironment.getSdrnAppClientId].
         *
         *
         * By default, the SDK uses `"oblera"` as `organization`.
         *
         *
         * Setting an empty value will reset the organization.
         *
         * @param organization
         * the organization
         */
        fun organization(organization: String): Builder {
            // Empty is stored as null, which makes init fall back to DEFAULT_ORGANIZATION.
            this.organization = if (TextUtils.isEmpty(organization)) null else organization
            return this
        }

        /**
         * Sets the application id for the [PulseEnvironment.getApplicationProperties].
         *
         *
         * Setting an empty value will reset the application id.
         *
         * @param applicationId
         * the application id.
         */
        fun applicationId(applicationId: String): Builder {
            // Empty is stored as null, meaning the application id is treated as not set.
            this.applicationId = if (TextUtils.isEmpty(applicationId)) null else applicationId
            return this
        }

        /**
         * Sets the application versionCode for the [PulseEnvironment.getApplicationProperties].
         *
         * @param applicationVersionCode
         * the application versionCode.
         */
        fun applicationVersionCode(applicationVersionCode: Int): Builder {
            this.applicationVersionCode = applicationVersionCode
            return this
        }

        /**
         * Sets the application label for the [PulseEnvironment.getApplicationProperties].
         *
         *
         * Setting an empty value will reset the application label.
         *
         * @param applicationLabel
         * the application label.
         */
        fun applicationLabel(applicationLabel: String): Builder {
            this.applicationLabel = if (TextUtils.isEmpty(applicationLabel)) null else applicationLabel
            return this
        }

        /**
         * Sets the product for the [PulseEnvironment.getProviderProperties].
         *
         *
         * Setting an empty value will reset the product.
         *
         * @param providerProduct
         * the product name for the specific event.
         */
        fun providerProduct(providerProduct: String): Builder {
            this.providerProduct = if (TextUtils.isEmpty(providerProduct)) null else providerProduct
            return this
        }

        /**
         * Sets the product type for the [PulseEnvironment.getProviderProperties].
         *
         *
         * By default, the SDK lets this field empty.
         *
         *
         * Setting an empty value will reset the product type.
         *
         * @param productType
         * the product type for the specific event.
         */
        fun providerProductType(productType: String): Builder {
            providerProductType = if (TextUtils.isEmpty(productType)) null else productType
            return this
        }

        /**
         * Sets the product tag for the [PulseEnvironment.getProviderProperties].
         *
         *
         * By default, the SDK lets this field empty. Normally, you want to leave this field empty, or used it
         * directly only if you know why are you using it.
         *
         *
         * Setting a `null` or empty value will reset the product tag.
         *
         * @param productTag
         * the product tag for the specific event.
         */
        fun providerProductTag(productTag: String?): Builder {
            // Null and empty both clear the product tag.
            providerProductTag = if (TextUtils.isEmpty(productTag)) null else productTag
            return this
        }

        /**
         * Determines if the device is a tablet.
         */
        fun tablet(isTablet: Boolean): Builder {
            this.isTablet = isTablet
            return this
        }

        fun deployStage(deployStage: DeployStage): Builder {
            // A stage whose value is empty leaves the stage unset, which also skips the deployTag
            // warning in build().
            this.deployStage =
                if (!TextUtils.isEmpty(deployStage.value)) deployStage.value else null
            return this
        }

        fun deployTag(deployTag: String?): Builder {
            // Null and empty both leave the tag unset.
            this.deployTag = if (TextUtils.isEmpty(deployTag)) null else deployTag
            return this
        }

        /**
         * Sets an [AdvertisingIdProvider] to retrieve the Google Play Services Ad Identifier when needed.
         *
         *
         * By default, the SDK will take care of this automatically.
         *
         * @param provider
         * a way to provide the ad id
         * @see AdvertisingIdProviderFactory
         */
        fun advertisingIdProvider(provider: AdvertisingIdProvider): Builder {
            advertisingIdProvider = provider
            return this
        }

        /**
         * Sets an [LocationProvider] to retrieve the location of the device when needed.
         *
         *
         * By default, the SDK will take care of this automatically.
         *
         * @param provider
         * a way to provide the location.
         */
        fun locationProvider(provider: LocationProvider): Builder {
            locationProvider = provider
            return this
        }

        /**
         * Sets whether to require explicit opt-in from the user to include Google Play Services advertising identity
         * in tracking calls.
         *
         *
         * By default, the SDK sends the advertising vendor identifiers to the jumpgate to be included in tracking calls,
         * regardless of whether the user has consented or not to that.
         *
         * @param requireAdvertisingOptIn
         * whether or not to require explicit consent from the user.
         */
        fun requireAdvertisingOptIn(requireAdvertisingOptIn: Boolean): Builder {
            this.requireAdvertisingOptIn = requireAdvertisingOptIn
            return this
        }

        fun advertisingVendors(advertisingVendors: List<AdvertisingVendors>): Builder {
            this.advertisingVendors = advertisingVendors
            return this
        }

        /**
         * Sets additional tokens to be appended to the pulse user agent.
         *
         * @param additionalUserAgentTokens
         * additional tokens to append to the user agent
         */
        fun additionalUserAgentTokens(additionalUserAgentTokens: String): Builder {
            // Stored as given and passed on to DeviceProperties; unlike most setters here, an
            // empty value is not turned into null.
            this.additionalUserAgentTokens = additionalUserAgentTokens
            return this
        }

        /**
         * Adds an interceptor for the requests made by the SDK.
         *
         * @param interceptor
         * the interceptor
         * @see Interceptor
         */
        fun addInterceptor(interceptor: Interceptor): Builder {
            interceptors.add(interceptor)
            return this
        }

        /**
         * Adds a network interceptor for the requests made by the SDK.
         *
         * @param interceptor
         * the network interceptor
         * @see Interceptor
         */
        fun addNetworkInterceptor(interceptor: Interceptor): Builder {
            networkInterceptors.add(interceptor)
            return this
        }

        /**
         * Puts the given option into the configuration, and overrides a previous
         * value if it was present within.
         *
         * @param key
         * the option key
         * @param value
         * the value for the option; can be any object
         */
        fun setConfigurationOption(key: String, value: Any?): Builder {
            configurationOptions[key] = value
            return this
        }

        /**
         * Set to `true` to enable debug logs and speed up the tracker; otherwise logs are disabled.
         *
         * @param isDebug
         * whether or not to enable debugging features
         */
        @Deprecated(
            """Use {@link #setConfigurationOption(String, Object)} to set a specific
          option. This flag doesn't carry any meaning now."""
        )
        /**
         * The flag itself is only recorded. The two options set here are what take effect: 10
         * seconds (10000 ms) between dispatches with HTTP logging on, or 120000 ms (2 minutes)
         * with logging off. Calls run in order, so a later setConfigurationOption on either key
         * overrides this, and a later debug() overrides earlier explicit values.
         */
        fun debug(isDebug: Boolean): Builder {
            if (isDebug) {
                setConfigurationOption("interval_between_dispatches", TimeUnit.SECONDS.toMillis(10))
                setConfigurationOption("enable_http_logging", true)
            } else {
                setConfigurationOption("interval_between_dispatches", 120000L)
                setConfigurationOption("enable_http_logging", false)
            }
            this.isDebug = isDebug
            return this
        }

        /**
         * Creates the [PulseEnvironment] instance.
         *
         * @return the [PulseEnvironment] instance.
         */
        fun build(): PulseEnvironment {
            // This check only logs; build() proceeds whatever the deploy stage and tag are.
            validateDeployTag()

            // The interceptor lists are copied into new LinkedLists, so interceptors added to the
            // builder after build() never reach this instance. The options map is passed as the
            // builder's own map and is copied at the end of init.
            return PulseEnvironment(
                context,
                configurationUrl,
                organization,
                clientId,
                deployStage,
                deployTag,
                applicationId,
                applicationVersionCode,
                applicationLabel,
                providerProduct,
                providerProductType,
                providerProductTag,
                isTablet,
                advertisingIdProvider,
                locationProvider,
                requireAdvertisingOptIn,
                advertisingVendors,
                additionalUserAgentTokens,
                LinkedList(interceptors),
                LinkedList(networkInterceptors),
                isDebug,
                configurationOptions
            )
        }

        private fun validateDeployTag() {
            // Warns only when a stage is set, differs from PRO and has no tag. An unset stage
            // skips the check entirely.
            if (deployStage != null && DeployStage.PRO.value != deployStage && TextUtils.isEmpty(deployTag)) {
                // Log.w can throw where Android framework classes are stubbed, such as local JVM
                // unit tests, so the warning is best-effort and never stops build().
                try {
                    Log.w("PULSE", "If deployStage isn't 'pro', non-empty deployTag must also be set.")
                } catch (ignored: Exception) {
                }
            }
        }
    }

    companion object {
        /**
         * The default also ends in '/', matching the rule that configurationUrl() enforces.
         */
        private const val DEFAULT_CONFIGURATION_URL = "https://sdkconfig.pulse.oblera.com/oblera_default/config/"
        /**
         * Used when the organization is unset or empty. It also feeds the SDRN client id and
         * ApplicationProperties.
         */
        private const val DEFAULT_ORGANIZATION = "oblera"
    }

    init {
        val hasConfigurationUrl = !TextUtils.isEmpty(configurationUrl)
        // The `!!` relies on TextUtils.isEmpty reporting true for null, so this branch only sees a
        // non-null value.
        this.configurationUrl = if (hasConfigurationUrl) configurationUrl!! else DEFAULT_CONFIGURATION_URL

        val hasOrganization = !TextUtils.isEmpty(organization)
        this.organization = if (hasOrganization) organization!! else DEFAULT_ORGANIZATION

        // The raw client id is kept separately from sdrnAppClientId, which also carries the
        // organization.
        this.appClientId = clientId
        // Uses the resolved this.organization, which has already fallen back to the default, not
        // the raw parameter. This line must therefore stay after that assignment.
        sdrnAppClientId = ObleraUtils.formatClientId(this.organization, clientId)
        this.deployStage = deployStage
        this.deployTag = deployTag

        // Must be created before DeviceProperties, which receives it.
        this.trackerProperties = TrackerProperties()
        this.applicationProperties = ApplicationProperties(
            this.context,
            this.organization,
            applicationId,
            applicationVersionCode,
            applicationLabel
        )
        // `this` is handed over while the constructor is still running. advertisingIdProvider,
        // locationProvider, requireAdvertisingOptIn, advertisingVendors, interceptors,
        // networkInterceptors, isDebug and configurationOptions are assigned further down.
        // DeviceProperties must not read any of them during its own construction, because they are
        // still null at that point.
        this.deviceProperties = DeviceProperties(
            this.context,
            trackerProperties,
            this,
            additionalUserAgentTokens,
            isTablet
        )
        // Depends on applicationProperties and deviceProperties, so it must follow both.
        this.providerProperties = ProviderProperties(
            applicationProperties,
            deviceProperties,
            sdrnAppClientId,
            providerProduct,
            providerProductType,
            providerProductTag
        )

        // Only a real Boolean `true` enables this; a string "true", null or a missing key all give
        // false. It reads the constructor parameter because this.configurationOptions is only
        // assigned at the end of init.
        val enableAdvancedTesting =
            true == configurationOptions["enable_advanced_testing"]

        // Falls back to the factory only when the builder got no provider; enableAdvancedTesting
        // is passed through to it.
        this.advertisingIdProvider =
            advertisingIdProvider ?: AdvertisingIdProviderFactory.create(
                this@PulseEnvironment.context,
                enableAdvancedTesting
            )
        // The factory is only used when no provider was given. If it returns null, the `!!` makes
        // construction fail with a NullPointerException.
        this.locationProvider = locationProvider ?: LocationProviderFactory.create(
            this@PulseEnvironment.context
        )!!

        this.requireAdvertisingOptIn = requireAdvertisingOptIn
        // Null is replaced by an empty list, so readers never have to handle null.
        this.advertisingVendors = advertisingVendors ?: emptyList()

        // The wrapped lists are the fresh copies made in build(), so nothing else holds a
        // reference that could change them.
        this.interceptors = Collections.unmodifiableList(interceptors)
        this.networkInterceptors = Collections.unmodifiableList(networkInterceptors)
        this.isDebug = isDebug

        // we'll make sure we don't allow unannounced operations on the map
        this.configurationOptions = configurationOptions.toMutableMap()
    }
}
