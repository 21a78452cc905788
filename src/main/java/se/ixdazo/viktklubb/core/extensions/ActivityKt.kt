/*
 * Extension functions on Activity that request permissions, restore the network session, finish
 * with or without a result, and open the gratification screen. restoreSessionBlocking takes its
 * collaborators from Koin and holds the calling thread until the client has initialized, so it has
 * to run before the first request. displayGratificationForResult stores the dismissal callback on
 * a supported base activity and then launches through that activity's own launcher.
 */
package se.ixdazo.viktklubb.core.extensions

import android.app.Activity
import android.content.SharedPreferences

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

import com.oblera.account.webflows.client.RetrofitClient

import kotlinx.coroutines.runBlocking

import org.koin.android.ext.android.inject

import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.FinishActivity
import se.ixdazo.viktklubb.core.activity.BaseAppCompatActivity
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.features.challenges.model.ChallengeUpdate
import se.ixdazo.viktklubb.features.gratification.GratificationActivity
import se.ixdazo.viktklubb.model.Gratification

import timber.log.Timber

/**
 * Request permissions with activity compat. See
 * [ActivityCompat#requestPermissions(Activity, String[], int)][ActivityCompat.requestPermissions]
 */
fun Activity.requestPermissionsCompat(permissions: Array<String>, requestCode: Int) {
    ActivityCompat.requestPermissions(this, permissions, requestCode)
}

/**
 * Restore session.
 *
 * IMPORTANT!
 * Only use this in the [Activity] which you want to make the first request.
 */
fun Activity.restoreSessionBlocking() {
    Timber.d("Restoring session ...")
    val sp: SharedPreferences by inject()
    // The ID is null when nothing was stored under that key, and then session tracking is skipped.
    val globalUserID: String? = sp.getString("ship.GLOBAL_USER_ID", null)
    val client: RetrofitClient<ShipApi> by inject()
    val tracking: Tracking by inject()
    // runBlocking holds the calling thread until initialize returns, so tracking starts only after
    // the client is ready.
    runBlocking {
        client.initialize()
        globalUserID?.let { tracking.onSessionStarted(it) }
    }
}

fun Activity.finishWithPayload(payload: CloseActivity) {
    // The result has to be set before finishing so that the caller receives it.
    setResult(payload.result, payload.data)
    when (payload.finishAfterTransition) {
        true -> finishAfterTransition()
        false -> finish()
    }
}

/**
 * No result is set here, so the caller gets whatever was set earlier, which is RESULT_CANCELED by
 * default.
 */
fun Activity.finishWithPayload(payload: FinishActivity) {
    when (payload.finishAfterTransition) {
        true -> finishAfterTransition()
        false -> finish()
    }
}

fun FragmentActivity.displayGratificationForResult(
    gratification: Gratification,
    challengeUpdate: ChallengeUpdate? = null,
    challengeStepUpdate: ChallengeUpdate? = null,
    onGratificationDismissed: (Gratification) -> Unit
) {
    val intent = GratificationActivity.getOpeningIntent(
        this,
        gratification = gratification,
        challengeUpdate = challengeUpdate,
        challengeStepUpdate = challengeStepUpdate,
        addToWeightAfterDismiss = false
    )

    // The callback is assigned before launch so it is already in place when the gratification
    // screen closes.
    if (this is BaseAppCompatActivity) {
        this.onGratificationDismissed = onGratificationDismissed
        gratificationLauncher.launch(intent)
    } else if (this is BaseComponentActivity) {
        this.onGratificationDismissed = onGratificationDismissed
        gratificationLauncher.launch(intent)
    } else {
        // Any other activity type only logs the error: nothing is shown and the callback is never
        // called.
        Timber.e("$this is not supported activity class for displaying gratifications")
    }
}
