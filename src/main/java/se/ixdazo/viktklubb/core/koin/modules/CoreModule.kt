/*
 * Registers app-wide dependencies in a Koin module: singletons for JSON, preferences, analytics,
 * logging, in-app review, background work and the Room database, plus per-request helpers for
 * logout and error handling. Each single is built lazily on first lookup and then reused, while
 * each factory builds a new object on every request. Arguments written as get() are resolved by
 * type from the Koin graph when the owning definition is created.
 */
package se.ixdazo.viktklubb.core.koin.modules

import androidx.room.Room
import androidx.work.Constraints
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.concurrent.TimeUnit
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import se.ixdazo.viktklubb.core.DefaultLifecycleCallbacks
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.extensions.sharedPreferences
import se.ixdazo.viktklubb.core.koin.GsonProvider
import se.ixdazo.viktklubb.core.localdatabase.LocalDatabase
import se.ixdazo.viktklubb.core.logs.ReleaseLogsTree
import se.ixdazo.viktklubb.core.network.Session
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.features.error.ErrorComposableHandler
import se.ixdazo.viktklubb.features.googlefit.GoogleFitUploadWorker
import se.ixdazo.viktklubb.features.tcf.ConsentManagerProvider

object CoreModule {

    val get = module {
        single { GsonProvider() }
        single {
            androidContext().sharedPreferences()
        }
        single { Tracking(androidContext(), get()) }
        single { ReleaseLogsTree(get()) }
        single { DefaultLifecycleCallbacks(androidContext()) }
        // Registers the builder itself rather than a built request, set to repeat every 6 hours,
        // only while charging, and tagged so the work can be found by that name.
        single {
            PeriodicWorkRequestBuilder<GoogleFitUploadWorker>(
                6,
                TimeUnit.HOURS
            )
                .addTag("GoogleFitUploadWorker")
                .setConstraints(
                    Constraints.Builder()
                        .setRequiresCharging(true)
                        .build()
                )
        }

        single {
            ReviewManagerFactory.create(androidContext())
        }

        single {
            WorkManager.getInstance(androidContext())
        }

        single {
            // Branches are checked in order, so a build where isTest is true gets the test name
            // even if isStage is also true; other builds use the default name, keeping each
            // variant's data in its own database file.
            val name = when {
                BuildVariants.isTest -> "ship-local-test-db"
                BuildVariants.isStage -> "ship-local-stage-db"
                else -> "ship-local-db"
            }

            // The application context keeps the single database instance from holding on to a
            // shorter-lived context.
            Room.databaseBuilder(
                androidContext().applicationContext,
                LocalDatabase::class.java,
                name
            ).build()
        }

        single {
            ConsentManagerProvider(get(), get())
        }

        // Because this is a factory, every caller gets its own LogoutHelper, including each
        // ErrorComposableHandler built below.
        factory {
            Session.LogoutHelper(
                context = androidContext(),
                tracking = get(),
                googleFit = get(),
                experiments = get(),
                appShortcuts = get(),
            )
        }

        factory {
            ErrorComposableHandler(
                context = get(),
                logoutHelper = get(),
                tracking = get(),
                exceptions = get(),
            )
        }
    }
}
