/*
 * Restarts the app when a local logout broadcast arrives, sending it to the navigation screen if a
 * NavigationActivity exists and to the welcome screen otherwise; that choice comes from a flag set
 * when such an activity is created and cleared when it is destroyed. Each resumed activity
 * registers the logout receiver, and each paused activity unregisters it, so the two calls must
 * stay paired. On pause the current time is saved to default shared preferences. On resume that
 * time is read back, and a stored session count is raised when more than 30 minutes have passed.
 */
package se.ixdazo.viktklubb.core

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.preference.PreferenceManager

import androidx.core.content.ContextCompat

import org.joda.time.DateTime

import se.ixdazo.viktklubb.core.extensions.app
import se.ixdazo.viktklubb.core.extensions.appUsageCounter
import se.ixdazo.viktklubb.core.extensions.sharedPreferencesEditor
import se.ixdazo.viktklubb.features.healthconsent.HDCForProductImprovementWatcher
import se.ixdazo.viktklubb.features.initialization.WelcomeActivity
import se.ixdazo.viktklubb.features.navigation.NavigationActivity

import timber.log.Timber

/**
 * Handles common tasks for all [Activity]:s across the app, such as:
 * - Redirecting to the navigation or welcome screen when the user is logged out
 * - Incrementing user session counter
 */
class DefaultLifecycleCallbacks(
    private val context: Context
) : Application.ActivityLifecycleCallbacks {
    /**
     * Set in onActivityCreated and cleared in onActivityDestroyed, both only for
     * NavigationActivity; restartApp reads it to pick the restart target.
     */
    private var navigationActivityOnStack: Boolean = false

    private val localBroadcastIntentFilter = IntentFilter("no.oblera.vektklubb.logged_out")

    /**
     * Restarts the app when the logout broadcast is received by an activity.
     */
    private val localBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // The receiver is registered on the resumed activity, and any context that is not an
            // Activity is ignored because an Activity is needed to start the restart intent.
            val activity = context as? Activity ?: return

            if (intent?.action == "no.oblera.vektklubb.logged_out") {
                Timber.d("Logout action received. Going back to welcome screen.")
                restartApp(activity)
            }
        }
    }

    private fun restartApp(activity: Activity) {
        // If a NavigationActivity is alive, the restart action is sent to it; otherwise a fresh
        // WelcomeActivity is started.
        val intent = if (navigationActivityOnStack) {
            Intent(activity, NavigationActivity::class.java).apply {
                action = "no.oblera.vektklubb.restart_app"
            }
        } else {
            Intent(activity, WelcomeActivity::class.java)
        }
        // CLEAR_TOP removes any activities above an existing instance of the target in the task,
        // so the user cannot navigate back into logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.d("Activity CREATED: ${activity.javaClass.simpleName} with data: ${activity.intent.data}")

        // A snackbar held app-wide is dismissed and dropped whenever any activity is created, so
        // it does not carry over onto the new screen.
        if (context.app.snackbar?.isShown == true) {
            context.app.snackbar?.dismiss()
            context.app.snackbar = null
        }

        if (activity is NavigationActivity) {
            navigationActivityOnStack = true
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.d("Activity DESTROYED: ${activity.javaClass.simpleName}")
        if (activity is NavigationActivity) {
            navigationActivityOnStack = false
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // With no saved pause time the default is now, so now plus 30 minutes is not before now
        // and the count is not raised. Example: paused at 10:00 and resumed at 10:31 gives 10:30,
        // which is before 10:31, so the count is raised; resumed at 10:20, it is not.
        val timeAgo30Minutes = DateTime(
            PreferenceManager.getDefaultSharedPreferences(activity)
                .getLong("com.oblera.ship_last_activity_stopped", DateTime.now().millis)
        ).plusMinutes(30)

        // If:
        //   Last activity was paused at least 30 minutes ago
        // Then:
        //   Increment app usage counter
        if (timeAgo30Minutes.isBefore(DateTime.now())) {
            incrementUsageCounter()
        }

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; registering here is
        // balanced by the unregister in onActivityPaused.
        ContextCompat.registerReceiver(activity, localBroadcastReceiver, localBroadcastIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // Let the activity check the health data consent for product improvement
        (activity as? HDCForProductImprovementWatcher)?.checkProductImprovementHDC()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityPaused(activity: Activity) {
        // Must match the registration made in onActivityResumed; Android throws
        // IllegalArgumentException when a receiver that is not registered is unregistered.
        activity.unregisterReceiver(localBroadcastReceiver)

        // Save the time the activity was paused
        PreferenceManager.getDefaultSharedPreferences(activity).edit().also {
            // Same key that onActivityResumed reads to decide whether 30 minutes have passed.
            it.putLong("com.oblera.ship_last_activity_stopped", DateTime.now().millis)
            it.apply()
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    private fun incrementUsageCounter() {
        // Reads the current stored count and adds one; commit writes synchronously, unlike the
        // apply used for the pause timestamp.
        val count = context.appUsageCounter + 1
        Timber.i("Incremented session count to: $count")
        context.sharedPreferencesEditor().putInt("se.ixdazo.viktklubb.session_count", count).commit()
    }
}
