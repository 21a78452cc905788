/*
 * Registers the fragment on the default EventBus while it is resumed, and unregisters it on pause,
 * when any stored tutorial view is also dismissed. RxJava subscriptions go into two composites
 * that are created lazily: weak ones are disposed in onStop and strong ones in onDestroyView. Each
 * composite is then set to null, so the next registration builds a new one. Tutorial hints go to
 * the host BaseAppCompatActivity. A coroutine observer turns special API error codes from a
 * ComposeViewModel into calls on the activity's watcher interfaces.
 */
package se.ixdazo.viktklubb.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

import org.greenrobot.eventbus.EventBus

import se.ixdazo.viktklubb.core.activity.BaseAppCompatActivity
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.error.LocalizedException
import se.ixdazo.viktklubb.features.healthconsent.HealthDataConsentWatcher
import se.ixdazo.viktklubb.features.weightplan.WeightPlanWatcher
import se.ixdazo.viktklubb.utils.TutorialHint

import timber.log.Timber

open class BaseFragment : Fragment() {

    /**
     * Yields null when the host is not a BaseAppCompatActivity or the fragment is detached.
     */
    open fun getBaseActivity(): BaseAppCompatActivity? = (activity as? BaseAppCompatActivity)

    private var strongCompositeDisposable: CompositeDisposable? = null
    private var weakCompositeDisposable: CompositeDisposable? = null

    private var tutorialView: TapTargetView? = null

    override fun onResume() {
        super.onResume()
        registerEventBus()
    }

    private fun registerEventBus() {
        // Unregistering first stops repeated resumes from registering twice, and any Throwable
        // from either call is ignored.
        try {
            EventBus.getDefault().unregister(this)
            EventBus.getDefault().register(this)
        } catch (t: Throwable) {}
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
        tutorialView?.dismiss(false)
    }

    override fun onStop() {
        // Weak subscriptions end at stop, so a later start needs new registrations.
        weakCompositeDisposable?.let {
            it.dispose()
            weakCompositeDisposable = null
        }
        super.onStop()
    }

    override fun onDestroyView() {
        strongCompositeDisposable?.let {
            it.dispose()
            strongCompositeDisposable = null
        }
        super.onDestroyView()
    }

    fun registerStrongSubscription(subscription: Disposable?) {
        subscription?.let {
            // A disposed CompositeDisposable would dispose anything added to it at once, which is
            // why the field is nulled on disposal and rebuilt here.
            if (strongCompositeDisposable == null) {
                strongCompositeDisposable = CompositeDisposable()
            }
            strongCompositeDisposable?.add(it)
        }
    }

    fun registerWeakSubscription(subscription: Disposable?) {
        subscription?.let {
            if (weakCompositeDisposable == null) {
                weakCompositeDisposable = CompositeDisposable()
            }
            weakCompositeDisposable?.add(it)
        }
    }

    /**
     * Gives null if the host is not a BaseAppCompatActivity, and requireActivity throws when the
     * fragment is detached.
     */
    fun showTutorialHint(
        tapTarget: TapTarget,
        listener: TapTargetView.Listener? = null,
    ) = (requireActivity() as? BaseAppCompatActivity)?.showTutorialHint(tapTarget, listener)

    /**
     * Keeps the view so that onPause can dismiss it.
     */
    fun registerTutorial(tutorialView: TapTargetView, feature: TutorialHint.TutorialHintFeature) {
        this.tutorialView = tutorialView
    }

    internal fun setupSpecialApiErrorObserver(viewModel: ComposeViewModel) {
        // Runs in the fragment's lifecycle scope, so it keeps collecting as long as the fragment
        // lives, not just the view.
        lifecycleScope.launch(Dispatchers.Main) {
            // Only Value states pass, and each is unwrapped to its LocalizedException.
            viewModel.specialApiErrorFlow.filterIsInstance<StateValue.Value<LocalizedException>>()
                .map { it.value }
                .collect {
                    Timber.d("Intercepted special API error: ${it.statusCode}")
                    // Only 449 and 448 lead to an action, and other codes are just logged. Nothing
                    // happens if the activity lacks the watcher interface.
                    when (it.statusCode) {
                        // The API asks for the program to be started first
                        449 -> {
                            (requireActivity() as? WeightPlanWatcher)?.requestFirstStartProgram()
                        }
                        // The API asks for health data consent
                        448 -> {
                            (requireActivity() as? HealthDataConsentWatcher)
                                ?.onHealthDataConsentRequested(it)
                        }
                    }
                }
        }
    }
}
