/*
 * Declares the app's Koin dependency graph as a list of modules. Koin creates each single
 * definition lazily, once per container, and fills each get() call with another singleton from the
 * same graph. androidContext() needs the Android context to be supplied when Koin starts, before
 * any definition here is resolved.
 */
package se.ixdazo.viktklubb.core.koin

import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.renderscript.RenderScript
import androidx.work.Constraints
import androidx.work.PeriodicWorkRequest
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.concurrent.TimeUnit
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import se.ixdazo.viktklubb.core.DefaultLifecycleCallbacks
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.logs.ReleaseLogsTree
import se.ixdazo.viktklubb.core.network.CtSessionProvider
import se.ixdazo.viktklubb.core.network.RxSessionProvider
import se.ixdazo.viktklubb.core.repository.LegacyDefaultRepository
import se.ixdazo.viktklubb.features.googlefit.GoogleFitUploadWorker

class Modules {
    companion object {
        /**
         * The custom getter rebuilds the list on every read, so each read yields fresh Module
         * objects.
         */
        val modules: List<Module>
            get() = listOf(
                module {
                    single<GsonProvider> { GsonProvider() }
                    single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(androidContext()) }
                    // Resolving Tracking first creates the SharedPreferences singleton, and
                    // ReleaseLogsTree and DefaultLifecycleCallbacks reuse this same Tracking
                    // instance.
                    single<Tracking> { Tracking(androidContext(), get<SharedPreferences>()) }
                    single<ReleaseLogsTree> { ReleaseLogsTree(get<Tracking>()) }
                    single<RxSessionProvider> { RxSessionProvider(androidContext()) }
                    single<CtSessionProvider> { CtSessionProvider(androidContext()) }
                    single<DefaultLifecycleCallbacks> {
                        DefaultLifecycleCallbacks(
                            androidContext(),
                            get<Tracking>()
                        )
                    }
                    single<RenderScript> { RenderScript.create(androidContext()) }
                    // Runs GoogleFitUploadWorker every 6 hours, only while charging, and the tag
                    // lets WorkManager find or cancel this work. The singleton is the builder
                    // itself, not a built request.
                    single<PeriodicWorkRequest.Builder> { PeriodicWorkRequest.Builder(GoogleFitUploadWorker::class.java, 6, TimeUnit.HOURS).addTag("GoogleFitUploadWorker").setConstraints(Constraints.Builder().setRequiresCharging(true).build()) }
                    single<ReviewManager> { ReviewManagerFactory.create(androidContext()) }
                },
                module {
                    // This second module needs only the Android context.
                    single<LegacyDefaultRepository> { LegacyDefaultRepository(androidContext()) }
                },
                module {
                },
                module {
                },
            )
    }
}
