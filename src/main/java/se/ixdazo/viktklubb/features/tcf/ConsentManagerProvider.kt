/*
 * Drives the Sourcepoint consent flow. displayTCF or displayPrivacyManager builds a consent
 * library for the calling activity with a country-specific config. It stores the caller, the
 * finish callback and the library in shared fields, then asks the library to load a message or the
 * privacy manager. The library reports back through cmpClient, which shows and removes views and
 * forwards Swedish consents to the tracker. It also opens custom-action URLs in MyPageActivity
 * from the stored caller, and on finish runs the callback and then clears it and the caller.
 */
package se.ixdazo.viktklubb.features.tcf

import android.app.Activity
import android.net.Uri
import android.view.View

import com.sourcepoint.cmplibrary.NativeMessageController
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.creation.config
import com.sourcepoint.cmplibrary.creation.delegate.spConsentLibLazy
import com.sourcepoint.cmplibrary.data.network.util.CampaignsEnv
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.model.exposed.SpCampaign
import com.sourcepoint.cmplibrary.model.exposed.TargetingParam

import org.json.JSONObject

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.features.settings.mypage.MyPageActivity

import timber.log.Timber

class ConsentManagerProvider(
    private val tracking: Tracking,
    private val repository: PrivacyConsentsRepository
) {
    /**
     * Each display call writes these three fields and cmpClient's callbacks read them, so a second
     * display call before onSpFinished overwrites the first call's caller and callback.
     */
    private var onFinished: (() -> Unit)? = null
    private var recentCaller: Activity? = null
    private var spConsentLib: SpConsentLib? = null

    /**
     * One client is handed to every library built here, so its callbacks act on whatever the
     * fields currently hold.
     */
    private val cmpClient = object : SpClient {

        override fun onUIReady(view: View) {
            spConsentLib?.showView(view)
        }

        override fun onUIFinished(view: View) {
            spConsentLib?.removeView(view)
        }

        override fun onConsentReady(consent: SPConsents) {
            Timber.tag(TAG_CONSENT_PREFIX).d("Consents: ${consent.gdpr?.consent?.acceptedCategories}")

            // Only Sweden forwards consents to the Oblera tracker; Norway ignores them.
            when (CountryVariants.currentVariant.country) {
                Country.SWEDEN -> {
                    // Converts the library's consents into vendor consents, then into the
                    // tracker's own form; if no tracker is returned the update is skipped.
                    val vendorConsents: VendorConsents = repository.toVendorConsents(consent)
                    val pulseConsents = repository.mapVendorConsentsToPulseConsents(vendorConsents)
                    tracking.getObleraTracker()?.updateConsents(pulseConsents)
                }
                Country.NORWAY -> {}
            }
        }

        override fun onMessageReady(message: JSONObject) {}

        override fun onNativeMessageReady(
            message: MessageStructure,
            messageController: NativeMessageController
        ) {
        }

        override fun onAction(view: View, consentAction: ConsentAction): ConsentAction {
            Timber.tag(TAG_CONSENT_PREFIX).d("SpClient onAction called with $consentAction")

            // Single quotes are stripped from the custom action id before parsing, and client_id
            // is appended from string resources. If there is no id, parsing fails, or recentCaller
            // is null so the !! throws inside runCatching, the result is null and nothing is
            // opened.
            val openMyPageActivityUrl = consentAction.customActionId?.replace("'", "")
                ?.let { url ->
                    runCatching {
                        Uri.parse(url)
                            .buildUpon()
                            .appendQueryParameter("client_id", recentCaller!!.getString(R.string.oblera_account_client_id))
                            .build()
                            .toString()
                    }.getOrNull()
                }

            if (openMyPageActivityUrl != null && recentCaller != null) {
                MyPageActivity.start(recentCaller!!, openMyPageActivityUrl)
            }
            // The action is returned as received, whether or not a page was opened.
            return consentAction
        }

        override fun onNoIntentActivitiesFound(url: String) {
            Timber.tag(TAG_CONSENT_PREFIX).e("SpClient failed to open url: $url")
        }

        override fun onSpFinished(sPConsents: SPConsents) {
            Timber.tag(TAG_CONSENT_PREFIX).i("SpClient finished handling consents")
            // The callback runs first; caller and callback are then cleared so a later action or
            // finish cannot reach this activity or rerun the callback, while spConsentLib stays
            // set.
            onFinished?.invoke()
            this@ConsentManagerProvider.recentCaller = null
            this@ConsentManagerProvider.onFinished = null
        }

        override fun onError(error: Throwable) {
            Timber.tag(TAG_CONSENT_PREFIX).e(error, "SPClient error $error")
        }
    }

    /**
     * Sweden adds two campaigns: GDPR with groupPmId, and CCPA targeted by loggedin, so loggedIn
     * false sends "false". Norway adds none, matching shouldCheckGDPRConsents returning false
     * there.
     */
    private fun getCMPConfig(loggedIn: Boolean) = config {
        setAccountId(ACCOUNT_ID)
        setPropertyId(PrivacyConsentConfig.propertyId)
        setPropertyName(PrivacyConsentConfig.propertyName)
        setMessageTimeout(15_000)
        // Production builds use the public campaign environment and all other builds the staging
        // one.
        setCampaignsEnv(if (BuildVariants.isProd) CampaignsEnv.PUBLIC else CampaignsEnv.STAGE)
        setMessLanguage(PrivacyConsentConfig.consentLanguage)

        when (CountryVariants.currentVariant.country) {
            Country.SWEDEN -> {
                addCampaign(SpCampaign(CampaignType.GDPR, PrivacyConsentConfig.groupPmId))
                addCampaign(SpCampaign(CampaignType.CCPA, listOf(TargetingParam("loggedin", loggedIn.toString()))))
            }
            Country.NORWAY -> {
            }
        }
    }

    fun displayTCF(
        caller: Activity,
        loggedIn: Boolean,
        onFinished: () -> Unit = {}
    ): SpConsentLib {
        Timber.tag(TAG_CONSENT_PREFIX).i("Requesting the popup for loggedIn: $loggedIn")
        // The delegate is first read at the assignment below, which builds the library with this
        // caller, the shared client and a config for loggedIn.
        val spConsentLib by spConsentLibLazy {
            setActivity(caller)
            setSpClient(cmpClient)
            setSpConfig(getCMPConfig(loggedIn))
        }
        // Fields are stored before loadMessage so that callbacks raised while loading find this
        // caller and library.
        this.onFinished = onFinished
        recentCaller = caller
        this.spConsentLib = spConsentLib
        spConsentLib.loadMessage()
        return spConsentLib
    }

    /**
     * Same setup as displayTCF, but always with the logged-in config, opening the GDPR privacy
     * manager instead of loading a message and returning nothing.
     */
    fun displayPrivacyManager(caller: Activity, onFinished: () -> Unit = {}) {
        val spConsentLib by spConsentLibLazy {
            setActivity(caller)
            setSpClient(cmpClient)
            setSpConfig(getCMPConfig(true))
        }

        this.onFinished = onFinished
        recentCaller = caller
        this.spConsentLib = spConsentLib
        spConsentLib.loadPrivacyManager(PrivacyConsentConfig.groupPmId, CampaignType.GDPR)
    }

    companion object {

        /**
         * True only for Sweden, the only country whose config adds campaigns.
         */
        fun shouldCheckGDPRConsents() =
            when (CountryVariants.currentVariant.country) {
                Country.SWEDEN -> true
                Country.NORWAY -> false
            }

        const val TAG_CONSENT_PREFIX = "SHIP-consents"

        private const val ACCOUNT_ID: Int = 1047
    }
}
