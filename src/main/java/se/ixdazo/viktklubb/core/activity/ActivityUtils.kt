/*
 * Builds Material alert dialogs and starts Play in-app update flows for an activity.
 * displayAlertDialog packs its texts into an AlertDialogPayload, passes it with the callbacks to
 * makeAlertDialog, and shows the dialog that call returns. makeAlertDialog on its own only creates
 * the dialog. startAppUpdateFlow picks a flexible or immediate update and its matching request
 * code, then asks a Play Core update manager to run the flow from the activity.
 */
package se.ixdazo.viktklubb.core.activity

import android.app.Activity
import android.content.IntentSender
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.constants.RequestCodes

object ActivityUtils {
    /**
     * A button is added only when its title is set. A null callback still lets that button close
     * the dialog, because a button click dismisses it.
     */
    fun makeAlertDialog(
        activity: Activity,
        payload: AlertDialogPayload,
        onPositiveActionClicked: (() -> Unit)? = null,
        onNeutralActionClicked: (() -> Unit)? = null,
        onNegativeActionClicked: (() -> Unit)? = null,
        onDialogDismissed: (() -> Unit)? = null
    ): AlertDialog = MaterialAlertDialogBuilder(activity, R.style.AlertDialog).apply {
        setMessage(payload.message)

        if (payload.title != null) {
            setTitle(payload.title)
        }
        if (payload.positiveActionTitle != null) {
            setPositiveButton(payload.positiveActionTitle) { _, _ ->
                onPositiveActionClicked?.invoke()
            }
        }
        if (payload.neutralActionTitle != null) {
            setNeutralButton(payload.neutralActionTitle) { _, _ ->
                onNeutralActionClicked?.invoke()
            }
        }

        when {
            payload.negativeActionTitle != null -> setNegativeButton(payload.negativeActionTitle) { _, _ ->
                onNegativeActionClicked?.invoke()
            }
            // When there is no negative, positive or neutral title, a cancel button is added so
            // the dialog keeps at least one button. A payload with only a message therefore gets a
            // single cancel button wired to onNegativeActionClicked.
            payload.positiveActionTitle == null && payload.neutralActionTitle == null -> setNegativeButton(activity.getString(R.string.action_cancel)) { _, _ ->
                onNegativeActionClicked?.invoke()
            }
        }

        // The dismiss listener runs on any dismissal, so it also fires after a button callback.
        onDialogDismissed?.let {
            setOnDismissListener { onDialogDismissed.invoke() }
        }
    }.create()

    fun displayAlertDialog(
        activity: Activity,
        title: String? = null,
        message: String,
        positiveActionTitle: String? = null,
        onPositiveActionClicked: (() -> Unit)? = null,
        neutralActionTitle: String? = null,
        onNeutralActionClicked: (() -> Unit)? = null,
        negativeActionTitle: String? = null,
        onNegativeActionClicked: (() -> Unit)? = null,
        onDialogDismissed: (() -> Unit)? = null
    ) {
        AlertDialogPayload(title, message, positiveActionTitle, neutralActionTitle, negativeActionTitle).apply {
            makeAlertDialog(
                activity,
                this,
                onPositiveActionClicked,
                onNeutralActionClicked,
                onNegativeActionClicked,
                onDialogDismissed
            ).show()
        }
    }

    /**
     * Passing true asks for a flexible update and false for an immediate one. A
     * SendIntentException from Play Core passes on to the caller.
     */
    @Throws(IntentSender.SendIntentException::class)
    fun startAppUpdateFlow(activity: Activity, appUpdateInfo: AppUpdateInfo, optional: Boolean = true) {
        val updateType: Int
        val requestAppUpdateCode: Int
        // Request codes identify the update flow result in the activity
        if (optional) {
            updateType = AppUpdateType.FLEXIBLE
            requestAppUpdateCode = RequestCodes.FLEXIBLE_APP_UPDATE_FLOW
        } else {
            updateType = AppUpdateType.IMMEDIATE
            requestAppUpdateCode = RequestCodes.IMMEDIATE_APP_UPDATE_FLOW
        }

        // The result comes back to the activity's result callback under the chosen request code.
        AppUpdateManagerFactory.create(activity).startUpdateFlowForResult(
            appUpdateInfo,
            updateType,
            activity,
            requestAppUpdateCode
        )
    }
}
