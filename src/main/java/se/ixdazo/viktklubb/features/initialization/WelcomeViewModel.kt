/*
 * Runs the welcome screen's startup chain: Play Services check, in-app update check,
 * country-dependent TCF privacy consent, then session start, health data consent for product
 * improvement, initial data loading and finally routing to a deep link or the logbook. Each step
 * either calls the next one directly or sends an event to the screen and waits for a public
 * callback such as onPlayServicesChecked, onAppUpdateCheckCompleted, onTCFFinished or
 * onHealthDataConsentGranted to resume. Login outcomes arrive separately through
 * handleNotAuthedState, and every showContent call also records a welcome screen view.
 */
package se.ixdazo.viktklubb.features.initialization

import android.net.Uri
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.install.model.AppUpdateType
import com.oblera.account.webflows.activities.NotAuthed
import com.oblera.account.webflows.client.LoginError
import com.oblera.account.webflows.client.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.InitialChecksCompleted
import se.ixdazo.viktklubb.core.RequestAppUpdateFlow
import se.ixdazo.viktklubb.core.ShowHDCForProductImprovementConsent
import se.ixdazo.viktklubb.core.ShowLogbook
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackArticleClicked
import se.ixdazo.viktklubb.core.analytics.events.trackInAppUpdateCompleted
import se.ixdazo.viktklubb.core.analytics.events.trackInAppUpdateDismissed
import se.ixdazo.viktklubb.core.analytics.events.trackInAppUpdateRequired
import se.ixdazo.viktklubb.core.analytics.events.trackObleraAccountError
import se.ixdazo.viktklubb.core.analytics.events.trackWelcomeScreenView
import se.ixdazo.viktklubb.core.extensions.initialize
import se.ixdazo.viktklubb.core.network.Session
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.InsightsRepository
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.appupdate.AppUpDateRepository
import se.ixdazo.viktklubb.features.articles.ArticlesRepository
import se.ixdazo.viktklubb.features.deeplink.DeepLinkHandler
import se.ixdazo.viktklubb.features.deeplink.DeepLinksRepository
import se.ixdazo.viktklubb.features.error.ExceptionsProvider
import se.ixdazo.viktklubb.features.experiments.ExperimentsRepository
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository
import se.ixdazo.viktklubb.features.healthconsent.ConsentRepository
import se.ixdazo.viktklubb.features.shortcuts.Shortcut
import se.ixdazo.viktklubb.features.shortcuts.ShortcutsRepository
import se.ixdazo.viktklubb.features.tcf.PrivacyConsentsRepository
import timber.log.Timber

/**
 * diaryRepo and statsRepo are not stored as properties; they are only handed to the
 * DeepLinkHandler built below.
 */
internal class WelcomeViewModel(
    private val retrofitClient: RetrofitClient<ShipApi>,
    private val utilsRepo: UtilsRepository,
    private val googleFit: GoogleFitRepository,
    private val exceptionsRepo: ExceptionsProvider,
    private val shortcutsRepo: ShortcutsRepository,
    private val consentsRepo: ConsentRepository,
    private val userRepo: UserRepository,
    diaryRepo: DiaryRepository,
    statsRepo: InsightsRepository,
    internal val foodRepo: FoodRepository,
    private val deepLinks: DeepLinksRepository,
    private val experimentsRepo: ExperimentsRepository,
    private val appUpdateRepo: AppUpDateRepository,
    private val articlesRepo: ArticlesRepository,
    private val privacyRepository: PrivacyConsentsRepository,
) : ComposeViewModel() {

    /**
     * Read only by openPaidContent; when it is null or not recognised as a deep link, the user is
     * sent to the logbook instead.
     */
    var deepLinkUri: Uri? = null

    private val deepLinkHandler = DeepLinkHandler(
        viewModel = this@WelcomeViewModel,
        res = res,
        deepLinks = deepLinks,
        diaryRepo = diaryRepo,
        userRepo = userRepo,
        statsRepo = statsRepo,
        articlesRepo = articlesRepo,
        tracking = tracking,
    )

    // initial stage; play services check required
    fun runChecks() {
        Timber.d("Running initial app checks ...")
        // Progress stays visible while the check runs, because the result is only sent out as a
        // PlayServicesChecked event and the chain resumes through onPlayServicesChecked.
        showProgress()
        checkPlayServices()
    }

    fun onPlayServicesChecked() {
        Timber.d("Play Services OK")
        checkForAppUpdateAvailability()
    }

    fun onTCFFinished() {
        // Setting this flag makes later Swedish launches take the else branch in checkTFC, so the
        // TCF screen is skipped there.
        privacyRepository.setPreLoginCookiesHandled()
        onInitialChecksCompleted()
    }

    fun onAppUpdateCheckCompleted() {
        Timber.d("Immediate update completed")
        checkTFC()
    }

    fun onHealthDataConsentGranted() {
        Timber.d("Health data consent granted")
        checkHDCForProductImprovementConsent()
    }

    private fun checkForAppUpdateAvailability() {
        val tag = "app-update"

        Timber.tag(tag).d("Checking for immediate update availability ...")

        // FLEXIBLE requests an optional update and IMMEDIATE a mandatory one; both pause the chain
        // until the screen calls onAppUpdateCheckCompleted, while any other update type goes
        // straight on to the TCF step.
        res.appUpdateManager.appUpdateInfo
            .addOnSuccessListener { updateInfo ->
                val updateType = appUpdateRepo.getUpdateType(updateInfo)

                when (updateType) {
                    AppUpdateType.FLEXIBLE -> requestAppUpDate(optionalUpdate = true)
                    AppUpdateType.IMMEDIATE -> requestAppUpDate(optionalUpdate = false)
                    else -> checkTFC()
                }
            }.addOnFailureListener { error ->
                Timber.tag(tag).w(error, "Error checking for immediate update. Letting user in.")
                // Let user in the app to not block them in case something goes wrong.
                checkTFC()
            }
    }

    private fun requestAppUpDate(optionalUpdate: Boolean) {
        // The request date is stored before the tracking call and before the event reaches the
        // screen.
        appUpdateRepo.updateLastUpdateRequestDate()
        tracking.trackInAppUpdateRequired(EVENT_ORIGIN, optionalUpdate)
        sendEvent(RequestAppUpdateFlow(optionalUpdate))
    }

    fun trackAppUpdateCompleted(flexible: Boolean) {
        tracking.trackInAppUpdateCompleted(EVENT_ORIGIN, flexible)
    }

    fun trackAppUpdateDismissed(flexible: Boolean) {
        tracking.trackInAppUpdateDismissed(EVENT_ORIGIN, flexible)
    }

    private fun checkPlayServices() {
        Timber.d("Checking play services version ...")
        val result = utilsRepo.getPlayServicesCheckResult()
        sendEvent(PlayServicesChecked(result))
    }

    private fun checkTFC() {
        // Sweden asks only until pre-login cookies are handled, and Norway asks on every launch;
        // for any other country this method sends no event and calls nothing further.
        when (CountryVariants.currentVariant.country) {
            // on sweden, show only until pre-login cookies were handled
            Country.SWEDEN -> {
                if (!privacyRepository.wasPreLoginCookieHandled()) {
                    // Consent categories are fetched on IO and cached on Default before the screen
                    // is asked to show TCF, so the screen can use the cached data.
                    viewModelScope
                        .launch(Dispatchers.Main) {
                            val consentCategoriesData = withContext(Dispatchers.IO) {
                                privacyRepository.getTCFConsentsCategoriesAndIds()
                            }

                            withContext(Dispatchers.Default) {
                                privacyRepository.cacheTCFConsentsCategoriesAndIds(
                                    consentCategoriesData
                                )
                            }
                        }.invokeOnCompletion {
                            // invokeOnCompletion runs however the coroutine ends, including when
                            // the fetch or the caching throws, so the TCF request is sent either
                            // way.
                            sendEvent(CheckTCFRequested)
                        }
                } else {
                    onTCFFinished()
                }
            }

            // always show on norway
            Country.NORWAY -> {
                sendEvent(CheckTCFRequested)
            }

            else -> {}
        }
    }

    private fun checkHDCForProductImprovementConsent() {
        Timber.d("Checking HDC for product improvement")

        // The same function is given as the retry action, so a retry repeats the whole status
        // fetch.
        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler {
                checkHDCForProductImprovementConsent()
            },
        ) {
            val productConsent = withContext(Dispatchers.IO) {
                consentsRepo.getHDCForProductImprovementStatus()
            }

            // CONSENTED always loads data, even when shouldAsk is also true, so the consent dialog
            // can appear on top of loading. TEMP_CONSENTED with shouldAsk true loads nothing and
            // only shows the dialog. Any unknown status loads nothing either.
            when (productConsent.consentStatus) {
                "CONSENTED" -> loadData()
                "DECLINED" -> {
                    // A declined consent that needs no new question stops the Oblera tracker
                    // before any data is loaded.
                    if (!productConsent.shouldAsk) {
                        tracking.stopObleraTracker()
                        loadData()
                    }
                }
                "TEMP_CONSENTED" -> {
                    if (!productConsent.shouldAsk) {
                        loadData()
                    }
                }
            }
            // After consent is granted, onHealthDataConsentGranted runs this whole check again.
            if (productConsent.shouldAsk) {
                sendEvent(ShowHDCForProductImprovementConsent)
            }
        }
    }

    fun onWeightPlanStarted() {
        openPaidContent()
    }

    /**
     * Restricted shortcuts are added only here, that is after data loading or after a weight plan
     * has started.
     */
    private fun openPaidContent() {
        addRestrictedAppShortcuts()

        val deepLink = deepLinkUri
        if (deepLink != null && deepLinks.isDeepLink(deepLink)) {
            if (deepLinks.isArticleDeepLink(deepLink)) {
                // Article deep links are tracked as campaign clicks with position -1, since they
                // did not come from a list, before the handler processes them.
                tracking.trackArticleClicked(
                    articleUrl = deepLink.toString(),
                    position = -1,
                    origin = EventOrigin.campaign(),
                )
            }
            deepLinkHandler.processDeepLink(deepLink)
        } else {
            sendEvent(ShowLogbook)
        }
    }

    private fun addUnrestrictedAppShortcuts() {
        // Dynamic launcher shortcuts exist only from API 25 (N_MR1), so older devices get none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            shortcutsRepo.addDynamicShortcut(Shortcut.SHOPPING_LIST)
        }
    }

    private fun addRestrictedAppShortcuts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            shortcutsRepo.addDynamicShortcut(Shortcut.QUICK_KCAL)
            shortcutsRepo.addDynamicShortcut(Shortcut.BARCODE_SCANNER)
        }
    }

    private fun onInitialChecksCompleted() {
        sendEvent(InitialChecksCompleted)
    }

    fun loadData() {
        Timber.d("Loading initial data ...")

        // A failure in the profile fetch or in the cache cleanup propagates through awaitAll to
        // the exception handler, whose retry reruns loadData from the start.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            // The shopping list shortcut is added before any network work, so it is present even
            // if loading later fails.
            addUnrestrictedAppShortcuts()
            val userProfileJob = async(Dispatchers.IO) {
                userRepo.getUserProfile()
            }
            val experimentsJob = async(Dispatchers.Default) {
                experimentsRepo.removeDecommissionedExperimentsCache()
            }

            // Both jobs run in parallel; the Google Fit sync waits until both are done.
            awaitAll(userProfileJob, experimentsJob)

            // Google Fit errors are only logged, so a failed sync never keeps the user from
            // reaching content.
            try {
                if (googleFit.isConnectedToGoogleFit()) {
                    withContext(Dispatchers.IO) {
                        googleFit.runBatchSync()
                    }
                }
            } catch (error: Throwable) {
                Timber.e(error, "Couldn't sync Google Fit.")
            }

            openPaidContent()
        }
    }

    fun startSession() {
        Timber.d("Starting session ...")

        viewModelScope.launch(
            Dispatchers.Main + apiExceptionHandler(
                {
                    Timber.e("Error while resuming session: ${it.statusCode}")
                    showError(it) { startSession() }
                },
                { showContent() },
            ),
        ) {
            showProgress()
            // The client is initialized before the session starts, and the consent check only runs
            // once the session start on IO has returned.
            retrofitClient.initialize()
            withContext(Dispatchers.IO) {
                Session().startSession()
            }
            Timber.d("Session started.")
            checkHDCForProductImprovementConsent()
        }
    }

    fun handleNotAuthedState(state: NotAuthed) {
        // Cancelling login shows the content without tracking an account error, whereas a missing
        // user is tracked before the content is shown.
        when (state) {
            is NotAuthed.AuthInProgress -> showProgress()
            is NotAuthed.LoginFailed -> onAuthError(state.error)
            NotAuthed.NoLoggedInUser -> onNoLoggedInUser()
            NotAuthed.CancelledByUser -> showContent()
        }
    }

    private fun onNoLoggedInUser() {
        tracking.trackObleraAccountError("User not logged in")
        showContent()
    }

    private fun onAuthError(error: LoginError) {
        // The error's class name appears in both the logged exception message and the tracked
        // account error, so the two can be matched.
        val errorName = error.javaClass.simpleName
        val authEx = Exception("Error why trying to sign in: $errorName")
        val errorModel = exceptionsRepo.getUnauthorizedException(authEx)

        // Dismissing the error returns the user to the content.
        showError(errorModel) { showContent() }
        tracking.trackObleraAccountError(errorName)
        Timber.e(authEx)
    }

    override fun showContent(stateId: String) {
        super.showContent(stateId)
        // This also fires for the content shown by onNoLoggedInUser, after a cancelled login and
        // after an auth error is dismissed.
        tracking.trackWelcomeScreenView()
    }

    companion object {
        /**
         * This origin is attached to every in-app update event: required, completed and dismissed.
         */
        val EVENT_ORIGIN = EventOrigin("Heimdall")
    }
}
