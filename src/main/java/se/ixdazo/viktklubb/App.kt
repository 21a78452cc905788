/*
 * Boots the app process: date and chart libraries first, then a quiet default EventBus, then Koin
 * with six modules. After that, onCreate pulls preferences and singletons from Koin to configure
 * optional profiling, Firebase, data binding, the identity client, the test API switch, logging,
 * tracking, activity callbacks and Rx error routing. Every inject here must run after setupKoin(),
 * because lookups need a started Koin context.
 */
package se.ixdazo.viktklubb

import android.app.Application
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import com.github.mikephil.charting.utils.Utils
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseApp
import com.oblera.account.webflows.activities.AuthorizationManagementActivity
import com.oblera.account.webflows.client.Client
import com.oblera.pulse.unicorn.android.PulseUnicorn
import io.reactivex.plugins.RxJavaPlugins
import net.danlew.android.joda.JodaTimeAndroid
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import se.ixdazo.viktklubb.core.DefaultLifecycleCallbacks
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.constants.InternalApiUrl
import se.ixdazo.viktklubb.core.databinding.bindings.BindingComponent
import se.ixdazo.viktklubb.core.extensions.isPulseUnicornActivated
import se.ixdazo.viktklubb.core.koin.modules.ApiModule
import se.ixdazo.viktklubb.core.koin.modules.BindingAdapterModule
import se.ixdazo.viktklubb.core.koin.modules.CoreModule
import se.ixdazo.viktklubb.core.koin.modules.RepositoryModule
import se.ixdazo.viktklubb.core.koin.modules.RetrofitModule
import se.ixdazo.viktklubb.core.koin.modules.ViewModelModule
import se.ixdazo.viktklubb.core.logs.ReleaseLogsTree
import se.ixdazo.viktklubb.utils.TutorialHint
import timber.log.Timber

class App : Application(), KoinComponent {

    var snackbar: Snackbar? = null

    override fun onCreate() {
        super.onCreate()

        JodaTimeAndroid.init(this)
        Utils.init(this)

        setupEventBus()
        setupKoin()

        // Lazy delegate, resolved at its first read on the next line, so it depends on setupKoin()
        // having run.
        val prefs by inject<SharedPreferences>()
        if (prefs.isPulseUnicornActivated()) setupPulseUnicorn()

        FirebaseApp.initializeApp(this)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        DataBindingUtil.setDefaultComponent(BindingComponent())

        setupIdentitySdk()

        // A missing key yields false, so a fresh install leaves isTest false.
        InternalApiUrl.isTest = prefs.getBoolean("com.oblera.ship_switched_to_test", false)

        val releaseLogsTree: ReleaseLogsTree by inject()
        // Planted before the Timber.d below, so that message already goes through this tree.
        Timber.plant(releaseLogsTree)

        Timber.d("App instance created")

        val tracking: Tracking by inject()
        tracking.onAppLaunched()

        val lifecycleCallbacks: DefaultLifecycleCallbacks by inject()
        registerActivityLifecycleCallbacks(lifecycleCallbacks)

        // Sends Rx errors that reach the global handler to tracking instead of RxJava's default,
        // which rethrows them and can crash the process.
        RxJavaPlugins.setErrorHandler { tracking.trackException(it) }

        initTutorialHints()
    }

    private fun setupPulseUnicorn() {
        PulseUnicorn.init(this, null)
    }

    private fun setupEventBus() {
        // Subscriber exceptions are neither logged nor rethrown, and no NoSubscriberEvent or
        // SubscriberExceptionEvent is posted. installDefaultEventBus makes EventBus.getDefault()
        // return this bus, and throws if a default already exists, so it must run only once per
        // process.
        EventBus.builder()
                .logSubscriberExceptions(false)
                .sendNoSubscriberEvent(false)
                .sendSubscriberExceptionEvent(false)
                .throwSubscriberException(false)
                .installDefaultEventBus()
    }

    private fun setupKoin() {
        startKoin {
            // Koin logs only error-level messages.
            androidLogger(Level.ERROR)
            androidContext(this@App)
            modules(
                    listOf(
                            CoreModule.get,
                            RepositoryModule.get,
                            BindingAdapterModule.get,
                            RetrofitModule.get,
                            ApiModule.get,
                            ViewModelModule.get
                    )
            )
        }
    }

    private fun initTutorialHints() {
        TutorialHint.addFeatures(applicationContext)
    }

    private fun setupIdentitySdk() {
        // Calling .value resolves the Client right away rather than lazily.
        val client: Client = inject<Client>().value
        AuthorizationManagementActivity.setup(client)
    }
}
