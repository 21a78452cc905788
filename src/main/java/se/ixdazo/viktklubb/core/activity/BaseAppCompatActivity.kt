/*
 * Base activity that other screens extend. In onCreate it restores the session if the injected
 * Retrofit client is not yet initialized, and sends the user to the welcome screen if that fails.
 * It keeps two RxJava disposable containers: one lives from onCreate to onDestroy and the other
 * from onStart to onStop. It is registered on the EventBus only between onResume and onPause. It
 * also provides fragment transactions, tutorial hints and alert dialogs, and after a health-data
 * consent result it retries a visible ErrorView.
 */
package se.ixdazo.viktklubb.core.activity

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NavUtils
import androidx.core.view.children
import androidx.fragment.app.Fragment

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.oblera.account.webflows.client.RetrofitClient

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import se.ixdazo.viktklubb.core.AlertDialogRequested
import se.ixdazo.viktklubb.core.DisplayWarningMessage
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.askForHDCPI
import se.ixdazo.viktklubb.core.extensions.checkProductImprovementHDCWith
import se.ixdazo.viktklubb.core.extensions.restoreSessionBlocking
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.view.InfoToast
import se.ixdazo.viktklubb.features.error.ErrorView
import se.ixdazo.viktklubb.features.healthconsent.HDCForProductImprovementWatcher
import se.ixdazo.viktklubb.features.initialization.WelcomeActivity
import se.ixdazo.viktklubb.model.Gratification
import se.ixdazo.viktklubb.model.SystemNavigationMeasure
import se.ixdazo.viktklubb.utils.TutorialHint

import timber.log.Timber

abstract class BaseAppCompatActivity : AppCompatActivity(), HDCForProductImprovementWatcher,
    KoinComponent {

    /**
     * Koin injects these lazily, so each dependency is resolved on first access rather than at
     * construction.
     */
    private val api by inject<ApiService>()

    private val sharedPreferences by inject<SharedPreferences>()

    private val tracking by inject<Tracking>()

    /**
     * The strong container holds subscriptions until onDestroy; the weak container holds
     * subscriptions only until onStop.
     */
    private var strongCompositeDisposable: CompositeDisposable? = null
    private var weakCompositeDisposable: CompositeDisposable? = null

    internal var lastToolbarAnimation = System.currentTimeMillis()

    private var tutorialView: TapTargetView? = null

    /**
     * This client is first read in onCreate, and its initialization state decides whether the
     * session must be restored.
     */
    private val retrofitClient: RetrofitClient<ShipApi> by inject()
    /**
     * Starts as a no-op; gratificationLauncher calls it only when the returned result carries a
     * Gratification.
     */
    internal var onGratificationDismissed: ((Gratification) -> Unit) = {}

    /**
     * The launcher is registered in a property initializer, so it exists before the activity
     * reaches STARTED, which the Activity Result API requires.
     */
    internal val gratificationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val gratification: Gratification? = result.data?.getParcelableExtra("com.oblera.ship_gratification")
        // If the result has no data Intent or no such extra, nothing is called, whatever the
        // result code.
        gratification?.let { onGratificationDismissed.invoke(it) }
    }

    companion object {
        const val TOOLBAR_TOGGLE_ANIM_TIME_MILLIS = 300
        /**
         * Sentinel for injectFragment meaning no animation was given; it is only compared against
         * and never passed to the framework.
         */
        private const val ANIM_NONE = -0x4c8
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the restore throws, the error is logged, the welcome screen opens and finish() is
        // called. onCreate still runs to the end, so the strong container is still created and
        // subclass code after super.onCreate still executes.
        if (!retrofitClient.isInitialized()) {
            try {
                restoreSessionBlocking()
            } catch (e: Throwable) {
                Timber.e(e)
                WelcomeActivity.start(this)
                finish()
            }
        }

        strongCompositeDisposable = CompositeDisposable()
    }

    override fun onStart() {
        super.onStart()
        // A fresh container is created on every start, because a disposed CompositeDisposable
        // immediately disposes anything added to it later.
        weakCompositeDisposable = CompositeDisposable()
    }

    override fun onStop() {
        // Subscriptions registered while the activity was visible end here, once it is no longer
        // on screen.
        weakCompositeDisposable!!.dispose()
        super.onStop()
    }

    override fun onDestroy() {
        strongCompositeDisposable!!.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        registerEventBus()
    }

    private fun registerEventBus() {
        try {
            // Unregistering first makes a repeated onResume safe. An exception from register, such
            // as the one EventBus throws for a class with no @Subscribe methods, is swallowed.
            EventBus.getDefault().unregister(this)
            EventBus.getDefault().register(this)
        } catch (e: Throwable) {
            // Pass
        }
    }

    override fun onPause() {
        super.onPause()
        // Events are therefore delivered only while the activity is resumed. The tutorial is
        // dismissed without animation, but its reference is kept.
        EventBus.getDefault().unregister(this)
        tutorialView?.dismiss(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // This returns null when no parent activity is declared, and the up button then acts
            // as back.
            val upIntent = NavUtils.getParentActivityIntent(this)
            if (upIntent == null) onBackPressed() else {
                // CLEAR_TOP with SINGLE_TOP reuses an existing parent instance instead of stacking
                // a new one on top of it.
                upIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                NavUtils.navigateUpTo(this, upIntent)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // Uses the fragment's class name as tag
    open fun injectFragment(
        fragment: Fragment,
        viewHolderId: Int,
        enterAnimation: Int,
        exitAnimation: Int,
        popEnterAnimation: Int,
        popExitAnimation: Int,
        addToBackStack: Boolean,
        replace: Boolean
    ) {
        // Forwards to the full overload, using the fragment's simple class name as the tag and
        // back-stack name.
        injectFragment(
            fragment,
            fragment::class.java.simpleName,
            viewHolderId,
            enterAnimation,
            exitAnimation,
            popEnterAnimation,
            popExitAnimation,
            addToBackStack,
            replace
        )
    }

    /**
     * With the defaults, the fragment replaces the container's content and no back-stack entry is
     * added. For example, replace=false with addToBackStack=true and a fragment that is not yet
     * added takes the add branch and pushes an entry named by the tag.
     */
    fun injectFragment(
        fragment: Fragment,
        tag: String = fragment::class.java.simpleName,
        viewHolderId: Int,
        enterAnimation: Int = ANIM_NONE,
        exitAnimation: Int = ANIM_NONE,
        popEnterAnimation: Int = ANIM_NONE,
        popExitAnimation: Int = ANIM_NONE,
        addToBackStack: Boolean = false,
        replace: Boolean = true
    ) {
        try {
            supportFragmentManager.beginTransaction()
                .apply {
                    // Custom animations are set only when both enter and exit are given; a missing
                    // pop animation becomes 0, meaning none.
                    if (enterAnimation != ANIM_NONE && exitAnimation != ANIM_NONE)
                        setCustomAnimations(
                            enterAnimation,
                            exitAnimation,
                            if (popEnterAnimation != ANIM_NONE) popEnterAnimation else 0,
                            if (popExitAnimation != ANIM_NONE) popExitAnimation else 0
                        )

                    // An already added fragment is attached again only when not replacing. With
                    // replace=true it is replaced whether or not it was added.
                    if (fragment.isAdded && !replace) {
                        attach(fragment)
                    } else if (replace) {
                        replace(viewHolderId, fragment, tag)
                        if (addToBackStack) {
                            addToBackStack(tag)
                        }
                    } else {
                        add(viewHolderId, fragment, tag)
                        if (addToBackStack) {
                            addToBackStack(tag)
                        }
                    }
                }
                .commit()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun registerStrongSubscription(disposable: Disposable?) {
        // Null disposables are ignored. The container is created on demand if registration happens
        // before onCreate has set it.
        disposable ?: return
        if (strongCompositeDisposable == null) {
            strongCompositeDisposable = CompositeDisposable()
        }
        strongCompositeDisposable?.add(disposable)
    }

    fun registerWeakSubscription(disposable: Disposable?) {
        // Created on demand if nothing exists yet. onStart assigns a new container regardless of
        // this one.
        disposable ?: return
        if (weakCompositeDisposable == null) {
            weakCompositeDisposable = CompositeDisposable()
        }
        weakCompositeDisposable?.add(disposable)
    }

    fun registerTutorial(tutorialView: TapTargetView, feature: TutorialHint.TutorialHintFeature? = null) {
        // Replaces any earlier reference without dismissing it. onPause and dismissActiveTutorial
        // act only on the view stored here.
        this.tutorialView = tutorialView
    }

    fun dismissActiveTutorial() {
        tutorialView?.dismiss(false)
        tutorialView = null
    }

    fun showToast(icon: Int, message: String, lastLong: Boolean) =
        InfoToast.show(this, icon, message, lastLong)

    /**
     * Callback for when the system navigation has been measured.
     */
    open fun onSystemNavigationMeasured(measure: SystemNavigationMeasure) =
        Timber.d("Measured system nav: $measure")

    fun showTutorialHint(tapTarget: TapTarget, listener: TapTargetView.Listener? = null) {
        // Only one hint shows at a time. A new one is allowed when none is stored or the stored
        // one is no longer visible, for example after onPause dismissed it.
        val shouldShow = tutorialView == null || tutorialView?.isVisible == false
        if (shouldShow) {
            // The listener overload is used when a listener is given; otherwise the plain showFor
            // is used.
            val view = listener?.let { TapTargetView.showFor(this, tapTarget, it) }
                ?: TapTargetView.showFor(this, tapTarget)
            registerTutorial(view)
        }
    }

    internal fun displayWarningMessage(payload: DisplayWarningMessage) {
        // Passes every field of the payload through, including the neutral action.
        displayWarningMessage(
            title = payload.title,
            message = payload.message,
            positiveActionTitle = payload.positiveActionTitle,
            onPositiveActionClicked = payload.onPositiveActionClicked,
            neutralActionTitle = payload.neutralActionTitle,
            onNeutralActionClicked = payload.onNeutralActionClicked,
            negativeActionTitle = payload.negativeActionTitle,
            onNegativeActionClicked = payload.onNegativeActionClicked,
            onDialogDismissed = payload.onDialogDismissed
        )
    }

    internal fun displayAlertDialog(
        payload: AlertDialogRequested,
        onPositiveActionClicked: (() -> Unit)? = null,
        onNegativeActionClicked: (() -> Unit)? = null,
        onDialogDismissed: (() -> Unit)? = null,
    ) {
        // The payload supplies only texts, and the callbacks come from the caller, so this dialog
        // never has a neutral button.
        displayWarningMessage(
            title = payload.title,
            message = payload.message,
            positiveActionTitle = payload.positiveActionTitle,
            onPositiveActionClicked = onPositiveActionClicked,
            negativeActionTitle = payload.negativeActionTitle,
            onNegativeActionClicked = onNegativeActionClicked,
            onDialogDismissed = onDialogDismissed
        )
    }

    internal fun displayWarningMessage(
        title: String,
        message: String,
        positiveActionTitle: String? = null,
        onPositiveActionClicked: (() -> Unit)? = null,
        neutralActionTitle: String? = null,
        onNeutralActionClicked: (() -> Unit)? = null,
        negativeActionTitle: String? = null,
        onNegativeActionClicked: (() -> Unit)? = null,
        onDialogDismissed: (() -> Unit)? = null
    ) {
        // The dialog itself is built by ActivityUtils with this activity as its host.
        ActivityUtils.displayAlertDialog(
            activity = this,
            title = title,
            message = message,
            positiveActionTitle = positiveActionTitle,
            onPositiveActionClicked = onPositiveActionClicked,
            neutralActionTitle = neutralActionTitle,
            onNeutralActionClicked = onNeutralActionClicked,
            negativeActionTitle = negativeActionTitle,
            onNegativeActionClicked = onNegativeActionClicked,
            onDialogDismissed = onDialogDismissed
        )
    }

    @Throws(IntentSender.SendIntentException::class)
    internal fun startAppUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        ActivityUtils.startAppUpdateFlow(this, appUpdateInfo, optional = false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Retry the action of a visible ErrorView
        if (requestCode == RequestCodes.HEALTH_DATA_CONSENT && resultCode == Activity.RESULT_OK) {
            // After consent is granted, the first ErrorView found is retried only if it is
            // currently visible.
            findErrorView()?.takeIf { it.visibility == View.VISIBLE }?.onActionClickedState()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun findErrorView(): ErrorView? {
        // The first child of the content frame is the inflated layout root. The result is null
        // when that frame has no child.
        val rootView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup?
        return rootView?.lookForErrorViewInGroup()
    }

    /**
     * Depth-first search that returns the first ErrorView in child order. For root [Toolbar,
     * FrameLayout[ErrorView]], the Toolbar subtree yields null, so the search continues and
     * returns the ErrorView inside the FrameLayout.
     */
    private fun ViewGroup.lookForErrorViewInGroup(): ErrorView? {
        var errorView: ErrorView? = null
        children.forEach { view ->
            if (view is ErrorView) {
                errorView = view
            } else if (view is ViewGroup) {
                errorView = view.lookForErrorViewInGroup()
            }
            // Returning inside forEach exits the whole function as soon as a match is found; a
            // subtree that yields null lets the loop go on.
            if (errorView != null) return errorView
        }
        return null
    }

    /**
     * After a logout the app starts over at the welcome screen, and the screens of the old session
     * close.
     */
    fun restartAppOnLoggedOut() {
        // The welcome screen is started before finishAffinity, which then closes this activity and
        // those below it in the task that share its affinity.
        WelcomeActivity.start(this)
        finishAffinity()
    }

    override fun checkProductImprovementHDC() {
        // Delegates to the shared extension, passing the injected preferences, API service and
        // tracking, with this activity as context.
        checkProductImprovementHDCWith(sharedPreferences, api, tracking, this)
    }

    override fun askForHDCForProductImprovement() {
        askForHDCPI()
    }

    private fun refreshFeatureToggles() {}
}
