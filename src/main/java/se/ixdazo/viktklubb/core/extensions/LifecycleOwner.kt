/*
 * Extensions on LifecycleOwner that link a screen to the product-improvement consent flow and to
 * its view model's one-off events. checkProductImprovementHDCWith asks the server for the consent
 * status at most once an hour, using a timestamp in SharedPreferences. It then either asks the
 * watcher to prompt the user or starts or stops tracking. askForHDCPI fetches the consent template
 * off the main thread and opens the consent screen. runEventsCollector handles common event
 * payloads itself and passes all others to onEvent. getContext and getActivity resolve Activity or
 * Fragment owners and return null for any other owner.
 */
package se.ixdazo.viktklubb.core.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.ExternalUrlClicked
import se.ixdazo.viktklubb.core.DisplayWarningMessage
import se.ixdazo.viktklubb.core.FinishActivity
import se.ixdazo.viktklubb.core.SetActivityResult
import se.ixdazo.viktklubb.core.ShowInfoToast
import se.ixdazo.viktklubb.core.activity.BaseAppCompatActivity
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.compose.StateFlowEvent
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.view.InfoToast
import se.ixdazo.viktklubb.core.viewmodel.BaseViewModel
import se.ixdazo.viktklubb.features.error.ExceptionsProvider
import se.ixdazo.viktklubb.features.healthconsent.ConsentRepository
import se.ixdazo.viktklubb.features.healthconsent.HDCForProductImprovementActivity
import se.ixdazo.viktklubb.features.healthconsent.HDCForProductImprovementTypesExcluded
import se.ixdazo.viktklubb.features.healthconsent.HDCForProductImprovementWatcher
import se.ixdazo.viktklubb.features.initialization.WelcomeActivity
import se.ixdazo.viktklubb.model.Date
import timber.log.Timber

fun LifecycleOwner.checkProductImprovementHDCWith(
    sharedPreferences: SharedPreferences,
    api: ApiService,
    tracking: Tracking,
    watcherActivity: HDCForProductImprovementWatcher
) {
    // Excluded activity types are matched with isInstance, so subclasses of an excluded class are
    // skipped too.
    if (HDCForProductImprovementTypesExcluded.activitiesExcluded.any { it.isInstance(watcherActivity) }.not()) {
        // A failed check (no session, or a 403 once the membership lapsed) is only logged.
        this.lifecycleScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, error -> Timber.e(error) }) {
            val prefsKey = "ship.PRODUCT_IMPROVEMENT_HDC_LAST_CHECKED"
            // The default of 0 is far older than one hour, so the first check after install always
            // goes ahead.
            val lastChecked = sharedPreferences.getLong(prefsKey, 0)

            if (Date(lastChecked).isBefore(Date.now().minusHours(1))) {
                // The timestamp is written before the request, so a failed request still holds off
                // the next try for an hour. For example, a check at 10:00 means calls at 10:30 are
                // skipped and one at 11:01 goes ahead. commit writes synchronously.
                sharedPreferences.edit().putLong(prefsKey, Date.now().milliseconds).commit()

                val hdcForProductImprovementStatusModel = withContext(Dispatchers.IO) {
                    api.getHDCForProductImprovementStatus()
                }

                // When shouldAsk is true the tracker is left untouched; any consentStatus other
                // than the two matched also leaves it unchanged.
                if (hdcForProductImprovementStatusModel.shouldAsk) {
                    watcherActivity.askForHDCForProductImprovement()
                } else {
                    val consentStatus = hdcForProductImprovementStatusModel.consentStatus

                    if (consentStatus == "CONSENTED") {
                        tracking.startObleraTracker()
                    } else if (consentStatus == "DECLINED") {
                        tracking.stopObleraTracker()
                    }
                }
            }
        }
    }
}

fun LifecycleOwner.askForHDCPI() {
    // Owners that are not an Activity, such as a Fragment, return here and nothing is fetched.
    val activity = this as? Activity ?: return
    // This lazy delegate resolves the repository on first use, inside the IO block. The exceptions
    // provider below is resolved at once through value.
    val consentRepository by KoinJavaComponent.inject<ConsentRepository>(ConsentRepository::class.java)

    val exceptionsProvider = KoinJavaComponent.inject<ExceptionsProvider>(ExceptionsProvider::class.java).value

    val exceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The handler relaunches on the main dispatcher, so logging and the WelcomeActivity
            // callback run on the main thread wherever the handler itself is called.
            this@askForHDCPI.lifecycleScope.launch(Dispatchers.Main) {
                val localizedException = exceptionsProvider.getLocalizedException(exception)
                Timber.e(localizedException)

                if (this@askForHDCPI is WelcomeActivity) {
                    this@askForHDCPI.onHDCPITemplateFetchFailed()
                }
            }
        }
    }
    lifecycleScope.launch(Dispatchers.Main + exceptionHandler) {
        val productImprovementTemplate = withContext(Dispatchers.IO) {
            consentRepository.getHDCForProductImprovementTemplate()
        }

        // Reached only when the template fetch succeeded; a failure goes to the handler instead.
        HDCForProductImprovementActivity.start(
            activity,
            productImprovementTemplate,
            EventOrigin("Check product improvement status", EventObjectType.TRIGGER),
        )
    }
}

/**
 * Returns the application context, not the owner. requireContext throws if the fragment is not
 * attached.
 */
fun LifecycleOwner.getContext(): Context? {
    return when (this) {
        is Activity -> this.applicationContext
        is Fragment -> this.requireContext().applicationContext
        else -> null
    }
}

/**
 * requireActivity throws if the fragment is not attached to an activity.
 */
fun LifecycleOwner.getActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is Fragment -> this.requireActivity()
        else -> null
    }
}

private fun LifecycleOwner.closeActivity(payload: CloseActivity) {
    getActivity()?.finishWithPayload(payload)
}

private fun LifecycleOwner.finishActivity(payload: FinishActivity) {
    getActivity()?.finishWithPayload(payload)
}

private fun showInfoToast(context: Context?, payload: ShowInfoToast) {
    context
        ?.let {
            InfoToast.show(it.applicationContext, payload.iconResId, payload.text, payload.isLong)
        }
}

/**
 * A null activity makes this a no-op. A failure to start the view intent, for example when no app
 * handles the URL, is logged and not rethrown.
 */
private fun openExternalUrl(activity: Activity?, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    try {
        activity?.startActivity(intent)
    } catch (e: Throwable) {
        Timber.e(e)
    }
}

private fun StateFlowEvent<Any>.handle(function: () -> Unit) {
    // The event is marked handled before the action runs, so it stays consumed even if the action
    // throws or finds no activity.
    this.setHandled()
    function.invoke()
}

fun LifecycleOwner.runEventsCollector(
    viewModel: BaseViewModel,
    onEvent: (StateFlowEvent<Any>) -> Unit,
) {
    this.lifecycleScope.launch {
        // Collection lives in lifecycleScope, so it ends when the owner is destroyed but keeps
        // running while the owner is stopped.
        viewModel.eventsFlow.collect { event ->
            if (event.hasBeenHandled.not()) {
                // Payloads with no branch here go to onEvent without being marked handled, so the
                // caller must mark them itself.
                when (val payload = event.peekContent()) {
                    is ExternalUrlClicked ->
                        event.handle {
                            openExternalUrl(this@runEventsCollector.getActivity(), payload.url)
                        }
                    is ShowInfoToast -> event.handle {
                        showInfoToast(this@runEventsCollector.getContext(), payload)
                    }
                    is CloseActivity -> event.handle {
                        closeActivity(payload)
                    }
                    is FinishActivity -> event.handle {
                        finishActivity(payload)
                    }
                    is SetActivityResult -> event.handle {
                        getActivity()?.apply {
                            setResult(payload.result, Intent().apply {
                                payload.action?.let { action = it }
                                // Every entry in extras is copied into the result intent; an
                                // action is set only when one is given.
                                payload.extras.forEach {
                                    putExtra(it.key, it.value)
                                }
                            })
                        }
                    }
                    is DisplayWarningMessage -> {
                        // Only the two base activity types mark this event handled. Any other
                        // activity type logs an error, and a null activity does nothing, so in
                        // both cases the event stays unhandled.
                        getActivity()?.also { activity ->
                            when (activity) {
                                is BaseComponentActivity -> event.handle {
                                    activity.displayWarningMessage(payload)
                                }
                                is BaseAppCompatActivity -> event.handle {
                                    activity.displayWarningMessage(payload)
                                }
                                else -> {
                                    Timber.e(
                                        ClassCastException(
                                            "Trying to display warning popup but activity type of ${activity::class.java.simpleName} is not supported"
                                        )
                                    )
                                }
                            }
                        }
                    }
                    else -> onEvent(event)
                }
            }
        }
    }
}
