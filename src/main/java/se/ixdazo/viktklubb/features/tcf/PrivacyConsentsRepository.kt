/*
 * Turns the consent SDK's purpose grants into analytics and personalization flags, and then into
 * tracker consents. The category-to-purpose-id table comes from the API through
 * getTCFConsentsCategoriesAndIds. If that fails, it falls back to the locally cached table, and
 * then to hardcoded ids. The fetch itself never writes the cache; callers must pass a result to
 * cacheTCFConsentsCategoriesAndIds, and toVendorConsents reads only that cache. A separate
 * shared-preferences flag records whether the pre-login cookie prompt was handled.
 */
package se.ixdazo.viktklubb.features.tcf

import com.oblera.pulse.tracker.consents.ConsentPurpose
import com.oblera.pulse.tracker.consents.ConsentPurposes
import com.oblera.pulse.tracker.consents.ConsentSource
import com.oblera.pulse.tracker.consents.Consents
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.LocalStorageProvider
import timber.log.Timber
import com.oblera.pulse.tracker.consents.ConsentStatus as PulseConsentStatus

/**
 * Storage key for the cached category table; it is read by restoreConsentCategoryCachedData and
 * written by cacheTCFConsentsCategoriesAndIds.
 */
private const val KEY_CONSENT_CATEGORIES = "content-categories-and-ids"
const val KEY_PRE_LOGIN_COOKIE_CONSENT_HANDLED = "pre_login_cookie_consent_handled1"

class PrivacyConsentsRepository(
    private val api: ApiService,
    private val localStorageProvider: LocalStorageProvider,
) {
    fun setPreLoginCookiesHandled() {
        // commit writes synchronously, so the flag is on disk before the call returns; its boolean
        // result is ignored.
        localStorageProvider.sp.edit().putBoolean(KEY_PRE_LOGIN_COOKIE_CONSENT_HANDLED, true).commit()
    }

    fun wasPreLoginCookieHandled(): Boolean {
        return localStorageProvider.sp.getBoolean(KEY_PRE_LOGIN_COOKIE_CONSENT_HANDLED, false)
    }

    /**
     * Network failures and parsing failures both end in restoreConsentCategoryCachedData, so this
     * never throws from either step.
     */
    suspend fun getTCFConsentsCategoriesAndIds(): ConsentCategoriesAndIds {
        val categories = try {
            api.getTCFConsentsCategoriesAndIds()
        } catch (t: Throwable) {
            Timber.tag("SHIP-consents")
                .e(t, "Error while fetching consent categories ids from Oblera Privacy.")
            // Returns early, so fromMap below runs only on a successful fetch.
            return restoreConsentCategoryCachedData()
        }

        return try {
            Timber.tag("SHIP-consents").d("Fetched categories: $categories")
            ConsentCategoriesAndIds.fromMap(categories)
        } catch (t: Throwable) {
            Timber.tag("SHIP-consents")
                .e(t, "Error while fetching consent categories ids from Oblera Privacy.")
            restoreConsentCategoryCachedData()
        }
    }

    /**
     * Falls back to hardcoded ids when nothing is stored; nothing is written here despite the log
     * text.
     */
    private fun restoreConsentCategoryCachedData(): ConsentCategoriesAndIds {
        val storedData = localStorageProvider.restoreObjectFromLocalStorage(
            KEY_CONSENT_CATEGORIES,
            ConsentCategoriesAndIds::class.java
        )
        return if (storedData != null) {
            Timber.tag("SHIP-consents").d("Consent category data restored from cache: $storedData")
            storedData
        } else {
            Timber.tag("SHIP-consents").w("There was no cached copy of consent categories. Caching hardcoded ids.")
            ConsentCategoriesAndIds.hardcodedData()
        }
    }

    fun cacheTCFConsentsCategoriesAndIds(data: ConsentCategoriesAndIds) {
        Timber.tag("SHIP-consents").d("Caching consent category data: $data")
        localStorageProvider.storeObjectLocally(KEY_CONSENT_CATEGORIES, data)
    }

    /**
     * The analytics list is checked first, so a purpose id listed in both categories counts as
     * ANALYTICS; an id in neither is dropped.
     */
    private fun getConsentVendorCategory(
        tcfPurpose: String,
        consentCategoryData: ConsentCategoriesAndIds
    ): ConsentVendorCategory? {
        return when {
            consentCategoryData.analytics.contains(tcfPurpose) -> ConsentVendorCategory.ANALYTICS
            consentCategoryData.personalization.contains(tcfPurpose) -> ConsentVendorCategory.PERSONALIZATION
            else -> null
        }
    }

    /**
     * Uses only cached or hardcoded category ids, never the network. For example, with grants
     * {"1": true, "7": false}, analytics containing "1" and personalization containing "7", the
     * result is (true, false, consentedAll).
     */
    fun toVendorConsents(spConsents: SPConsents): VendorConsents {
        val cachedCategoriesAndIds = restoreConsentCategoryCachedData()

        val sdkConsentsPerVendor = spConsents.gdpr?.consent?.grants?.get(PrivacyConsentConfig.vendorId)
            ?.purposeGrants

        // When several purpose ids map to one category, toMap keeps the last entry's grant.
        val sdkConsentsPerVendorMapped = sdkConsentsPerVendor?.entries?.mapNotNull { entry ->
            getConsentVendorCategory(entry.key, cachedCategoriesAndIds)?.let { it to entry.value }
        }?.toMap().orEmpty()

        // A missing GDPR section or missing vendor grants yields false, not null, for both
        // categories; only consentedToAll can be null.
        return VendorConsents(
            sdkConsentsPerVendorMapped[ConsentVendorCategory.ANALYTICS] ?: false,
            sdkConsentsPerVendorMapped[ConsentVendorCategory.PERSONALIZATION] ?: false,
            consentedToAll = spConsents.gdpr?.consent?.consentStatus?.consentedAll
        )
    }

    /**
     * ConsentPurposes takes its arguments by position; the second and third are always UNKNOWN,
     * and analytics and personalization fill the first and fourth.
     */
    fun mapVendorConsentsToPulseConsents(vendorConsents: VendorConsents): Consents {
        return Consents(
            ConsentPurposes(
                ConsentPurpose(getConsentStatus(vendorConsents.analytics)),
                ConsentPurpose(PulseConsentStatus.UNKNOWN),
                ConsentPurpose(PulseConsentStatus.UNKNOWN),
                ConsentPurpose(getConsentStatus(vendorConsents.personalization)),
            ),
            ConsentSource.CMP
        )
    }

    /**
     * null maps to UNKNOWN, which only happens for VendorConsents built outside toVendorConsents.
     */
    private fun getConsentStatus(consentGrant: Boolean?): PulseConsentStatus {
        return when (consentGrant) {
            null -> PulseConsentStatus.UNKNOWN
            true -> PulseConsentStatus.ACCEPTED
            false -> PulseConsentStatus.REJECTED
        }
    }
}
