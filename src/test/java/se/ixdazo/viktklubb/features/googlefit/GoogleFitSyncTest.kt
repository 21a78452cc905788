package se.ixdazo.viktklubb.features.googlefit

import android.Manifest
import android.accounts.Account
import android.app.Activity
import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.fitness.FitnessStore
import com.google.android.gms.fitness.data.Session
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryActivity
import se.ixdazo.viktklubb.features.settings.SettingsActivity
import se.ixdazo.viktklubb.model.Date

/** Connecting Google Fit in Settings starts the upload worker, whose batch sync sends Fit's sessions to the club. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class GoogleFitSyncTest {

    @Test
    fun connectingInSettingsSyncsNewSessionsThroughTheWorker(): Unit = AppDriver().use { app ->
        WorkManagerTestInitHelper.initializeTestWorkManager(app.app)
        val welcome = app.welcome()
        app.signIn(welcome)
        val navigation = app.launch(NavigationActivity::class.java, app.started(welcome, NavigationActivity::class.java))
        SettingsActivity.start(navigation, EventOrigin.page("Test"))
        val settings = app.launch(SettingsActivity::class.java, app.started(navigation, SettingsActivity::class.java))

        // The Google account grants the Fit scopes on Google's own consent screen, which answers OK.
        val scopes = GoogleFit.FITNESS_OPTIONS.impliedScopes
        // Play services' sign-in store (its obfuscated zbn) keeps the last account in memory, so store it through it.
        zbn.zbc(app.app).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, 
            GoogleSignInAccount.fromAccountAndScopes(Account("kari@example.com", "com.google"), scopes.first(), *scopes.drop(1).toTypedArray())
        )
        // The member allowed activity recognition, which Fit needs from Android 10 on.
        shadowOf(app.app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val activate = app.app.getString(se.ixdazo.viktklubb.R.string.button_title_activate_google_fit).uppercase(Locale.getDefault())
        app.waitUntil("the Google Fit button") { activate in app.texts(settings) }
        app.click(settings, activate)
        val consent = shadowOf(settings).nextStartedActivityForResult
        shadowOf(settings).receiveResult(consent.intent, Activity.RESULT_OK, Intent())

        val work = WorkManager.getInstance(app.app)
        app.waitUntil("the upload worker") { work.getWorkInfosByTag("GoogleFitUploadWorker").get().isNotEmpty() }
        // A run recorded in Fit after connecting.
        val now = System.currentTimeMillis()
        FitnessStore.sessions += Session.Builder().setIdentifier("fit-run-1").setName("Morning run").setActivity("running")
            .setAppPackageName("com.google.android.apps.fitness")
            .setStartTime(now - TimeUnit.MINUTES.toMillis(30), TimeUnit.MILLISECONDS).setEndTime(now + 1, TimeUnit.MILLISECONDS).build()
        val id = work.getWorkInfosByTag("GoogleFitUploadWorker").get().single().id
        WorkManagerTestInitHelper.getTestDriver(app.app)!!.run {
            setAllConstraintsMet(id)
            setPeriodDelayMet(id)
        }
        app.waitUntil("the synced run at the club") { app.server.state.training.any { it.externalId == "fit-run-1" } }
        // The periodic work finishes its run after the post, then waits for its next period.
        app.waitUntil("the worker's next period") { work.getWorkInfoById(id).get().state == WorkInfo.State.ENQUEUED }
        FitnessStore.clear()
    }

    @Test
    fun aSessionTheLogbookSyncedShowsAsTheDaysExternalTraining(): Unit = AppDriver().use { app ->
        // Google Fit was connected earlier (as above) and recorded a walk since.
        val scopes = GoogleFit.FITNESS_OPTIONS.impliedScopes
        zbn.zbc(app.app).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN,
            GoogleSignInAccount.fromAccountAndScopes(Account("kari@example.com", "com.google"), scopes.first(), *scopes.drop(1).toTypedArray())
        )
        shadowOf(app.app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val now = System.currentTimeMillis()
        // The walk counts on the day it started, which in the first 45 minutes after midnight is the day before.
        val start = now - TimeUnit.MINUTES.toMillis(45)
        FitnessStore.sessions += Session.Builder().setIdentifier("fit-walk-1").setName("Evening walk").setActivity("walking")
            .setAppPackageName("com.google.android.apps.fitness")
            .setStartTime(start, TimeUnit.MILLISECONDS).setEndTime(now - 1, TimeUnit.MILLISECONDS).build()
        try {
            val welcome = app.welcome()
            app.signIn(welcome)
            // The logbook syncs the day's Fit sessions as it shows the day.
            val navigation = app.launch(NavigationActivity::class.java, app.started(welcome, NavigationActivity::class.java))
            app.waitUntil("the synced walk at the club") { app.server.state.training.any { it.externalId == "fit-walk-1" } }
            ActivitySummaryActivity.start(navigation, Date(start))
            val summary = app.launch(ActivitySummaryActivity::class.java, app.started(navigation, ActivitySummaryActivity::class.java))
            app.waitUntil("the synced walk") { "Evening walk" in app.texts(summary) }
            app.click(summary, "Evening walk")
            val session = app.launch(ExternalTrainingSessionActivity::class.java, app.started(summary, ExternalTrainingSessionActivity::class.java))
            val googleFit = app.app.getString(se.ixdazo.viktklubb.R.string.label_google_fit) + " \u2122"
            app.waitUntil("the walk's details") { app.texts(session).containsAll(listOf("Evening walk", googleFit)) }
        } finally {
            FitnessStore.clear()
            zbn.zbc(app.app).zbd()
        }
    }
}
