/*
 * Gates app startup: runChecks asks the Play app update manager whether a forced immediate update
 * is due, and otherwise falls through to a Play Services check whose result is sent as an event.
 * Callers then use tryResumingSession or createSession, which show progress, run repository calls
 * on IO, start tracking with the global user id and send the home screen event. Failures inside
 * those coroutines reach a handler that maps status codes to sign-in or start-program events, or
 * shows the error. Results leave the class as events through sendEvent.
 */
package se.ixdazo.viktklubb.features.heimdall

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.oblera.account.session.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.RequestImmediateAppUpdateFlow
import se.ixdazo.viktklubb.core.ShowHomeScreen
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackInAppUpdateCompleted
import se.ixdazo.viktklubb.core.analytics.events.trackInAppUpdateDismissed
import se.ixdazo.viktklubb.core.analytics.events.trackInAppUpdateRequired
import se.ixdazo.viktklubb.core.errors.ExceptionsRepository
import se.ixdazo.viktklubb.core.extensions.toVisibility
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.error.Exceptions
import se.ixdazo.viktklubb.features.shortcuts.Shortcut
import se.ixdazo.viktklubb.features.shortcuts.ShortcutsRepository
import timber.log.Timber

class HeimdallViewModel(
	private val repository: HeimdallRepository,
	exceptions: ExceptionsRepository,
	private val shortcutsRepository: ShortcutsRepository,
	tracking: Tracking,
) : DataBindingViewModel() {

	init {
		MutableLiveData(false.toVisibility())
		MutableLiveData("6.12.7 (8958)")
	}

	/**
	 * Minimum splash time of 2000 ms for Norway and 3000 ms otherwise; resuming waits it alongside
	 * the profile fetch, while creating a session waits it first.
	 */
	private val delayMillis = if (BuildVariants.isNorway) {
		2_000L
	} else {
		3_000L
	}

	companion object {
		val EVENT_ORIGIN = EventOrigin("Heimdall")
	}

	/**
	 * Each path ends in one event: either the update flow request or PlayServicesChecked.
	 */
	fun runChecks(enableImmediateUpdate: Boolean = true) {
		if (enableImmediateUpdate) {
			checkForImmediateUpdate()
		} else {
			checkPlayServices()
		}
	}

	private fun checkForImmediateUpdate() {
		res.appUpdateManager.appUpdateInfo
			.addOnSuccessListener { appUpdateInfo ->

				// An immediate update is forced only for top-priority releases
				val updateRequired: Boolean =
					(appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
						.and(appUpdateInfo.updatePriority() == 5)
						.and(appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))

				// All three must hold, e.g. an available priority-5 update allowed as immediate; a
				// priority-4 update falls through to the Play Services check.
				if (updateRequired) {
					tracking.trackInAppUpdateRequired(EVENT_ORIGIN, optionalUpate = false)
					sendEvent(RequestImmediateAppUpdateFlow(appUpdateInfo))
				} else {
					checkPlayServices()
				}
			}
			.addOnFailureListener { error ->
				Timber.w(error)
				// A failed update query does not stop startup; it continues as if no update were
				// needed.
				checkPlayServices()
			}
	}

	fun trackAppUpdateCompleted() {
		tracking.trackInAppUpdateCompleted(EVENT_ORIGIN, flexible = false)
	}

	fun trackAppUpdateDismissed() {
		tracking.trackInAppUpdateDismissed(EVENT_ORIGIN, flexible = false)
	}

	private fun checkPlayServices() {
		val res = repository.utils.getPlayServicesCheckResult()
		sendEvent(PlayServicesChecked(res))
	}

	fun tryResumingSession() {
		Timber.d("Resuming session")

		// Installed in the launch context below, so an exception from any step lands here and the
		// later steps, including tracking and navigation, are skipped.
		val handler = localizedExceptionHandler { error ->
			Timber.w("Error while resuming session: ${error.statusCode}")
			// 410: sign in again, 449: start the program first
			when (error.statusCode) {
				Exceptions.RESOURCE_GONE -> startAuth()
				Exceptions.WEIGHT_PLAN_REQUIRED -> runStartProgram()
				else -> {
					Timber.e(error)
					showError(error)
				}
			}
		}

		viewModelScope.launch(Dispatchers.Main + handler) {
			showProgress()

			// Added before the session is known, so it exists even if resuming fails; the
			// restricted shortcut waits for openPaidContent.
			addUnrestrictedAppShortcuts()

			val session = withContext(Dispatchers.IO) {
				repository.resumeSession()
			}

			// Profile fetch and delay run together, so this takes the longer of the two, e.g. a
			// 500 ms fetch still waits the full 2000 or 3000 ms.
			awaitAll(
				async(Dispatchers.IO) { repository.getUserProfile() },
				async(Dispatchers.Default) { delay(delayMillis) }
			)

			tracking.onSessionStarted(session.globalUserId!!)

			openPaidContent()
		}
	}

	fun createSession(schAccUser: User) {
		Timber.d("Creating session")

		val handler = localizedExceptionHandler { error ->
			Timber.w("Error while creating session: ${error.statusCode}")
			// Unlike resuming, RESOURCE_GONE is not sent to sign-in here; anything but
			// WEIGHT_PLAN_REQUIRED is shown as an error.
			if (error.statusCode == Exceptions.WEIGHT_PLAN_REQUIRED) {
				runStartProgram()
			} else {
				Timber.e(error)
				showError(error)
			}
		}

		viewModelScope.launch(Dispatchers.Main + handler) {
			showProgress()
			// The delay runs before the session call, so its time adds to, rather than overlaps,
			// the network work.
			delay(delayMillis)
			val session = withContext(Dispatchers.IO) {
				repository.createSession(schAccUser)
			}

			// The profile result is discarded, but the call must finish before tracking and
			// navigation.
			withContext(Dispatchers.IO) {
				repository.getUserProfile()
			}

			tracking.onSessionStarted(session.globalUserId!!)

			openPaidContent()
		}
	}

	/**
	 * Continues startup after the start-program flow requested for WEIGHT_PLAN_REQUIRED.
	 */
	fun onWeightPlanStarted() {
		openPaidContent()
	}

	fun onFailedToAuth() {
		// Bypasses the coroutine handlers and sets the error directly from a generic wrapped
		// exception.
		exceptionData.value = exceptions.getUnknownServerException(Exception("Failed to auth"))
	}

	private fun runStartProgram() {
		sendEvent(WeightPlanRequested())
	}

	/**
	 * The restricted shortcut is only added once a session exists, right before opening the home
	 * screen on "LOGBOOK".
	 */
	private fun openPaidContent() {
		addRestrictedAppShortcuts()
		sendEvent(ShowHomeScreen("LOGBOOK"))
	}

	private fun addUnrestrictedAppShortcuts() {
		// Dynamic shortcuts need API 25 (N_MR1); older devices skip them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
			shortcutsRepository.addDynamicShortcut(Shortcut.SHOPPING_LIST)
		}
	}

	private fun addRestrictedAppShortcuts() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
			shortcutsRepository.addDynamicShortcut(Shortcut.QUICK_KCAL)
		}
	}

	private fun startAuth() {
		sendEvent(AuthRequested())
	}

	/**
	 * Retrying repeats the whole resume path, including progress and shortcut setup.
	 */
	fun onErrorTryAgain() {
		tryResumingSession()
	}

}
