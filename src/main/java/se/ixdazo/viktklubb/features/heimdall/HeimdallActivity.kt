/*
 * Decides where the user goes at launch. On creation it binds the layout, registers an observer
 * for the view model's events and asks the view model to run its checks. A Play services check
 * either resumes a session or ends in a dialog that closes the activity. Other events open the app
 * update flow, the sign-in screen, the first weight plan or the home screen. Results from those
 * screens return through onActivityResult, which either calls back into the view model (create or
 * resume a session, rerun checks) or finishes the activity.
 */
package se.ixdazo.viktklubb.features.heimdall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblera.account.ui.AccountUi
import com.oblera.account.ui.SignUpMode
import com.oblera.account.ui.smartlock.SmartlockMode
import java.util.Locale
import no.oblera.vektklubb.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.RequestImmediateAppUpdateFlow
import se.ixdazo.viktklubb.core.ShowHomeScreen
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityHeimdallBinding
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanActivity

class HeimdallActivity : TransparentNavigationActivity() {
    override fun getRootView(): ViewGroup = findViewById(R.id.rootAtHeimdallActivity)

    val viewModel: HeimdallViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil
            .setContentView<ActivityHeimdallBinding>(this, R.layout.activity_heimdall)
            .run {
                // Without a lifecycle owner the binding cannot observe LiveData from the view
                // model, so layout expressions would not refresh.
                lifecycleOwner = this@HeimdallActivity
                setViewModel(this@HeimdallActivity.viewModel)
            }
        setupView()
        // Runs after setupView, so the events observer is registered before the checks can emit
        // anything.
        viewModel.runChecks()
    }

    private fun setupView() {
        setupEventsObserver()
    }

    private fun setupEventsObserver() {
        viewModel.events.observe(this, {
            // A null content or an event type not listed below matches no branch and is ignored.
            when (val event = it.getContentIfNotHandled()) {
                is PlayServicesChecked -> {
                    processPlayServicesConnectionResult(event.connectionResult)
                }
                is RequestImmediateAppUpdateFlow -> {
                    startAppUpdateFlow(event.appUpdateInfo)
                }
                is WeightPlanRequested -> {
                    startWeightPlan()
                }
                is AuthRequested -> {
                    startAuth()
                }
                is ShowHomeScreen -> {
                    // Finishing right after the launch keeps this activity out of the back stack
                    // beneath the home screen.
                    startFeatureAndFinish {
                        NavigationActivity.start(
                            this@HeimdallActivity,
                            initialTabTag = event.initialTabTag
                        )
                    }
                }
            }
        })
    }

    private fun startFeatureAndFinish(action: () -> Unit) {
        action.invoke()
        finish()
    }

    private fun startAuth() {
        // onActivityResult recognises the sign-in result by request code 45.
        startActivityForResult(
            AccountUi.getCallingIntent(
                this,
                AccountUi.FlowType.PASSWORD,
                AccountUi.Params(
                    "",
                    "",
                    SmartlockMode.DISABLED,
                    Locale.getDefault(),
                    SignUpMode.Disabled(getString(R.string.error_message_user_not_registered)),
                    false,
                    true,
                    R.drawable.brand_logo_wide
                )
            ), 45
        )
    }

    private fun startWeightPlan() {
        StartWeightPlanActivity.start(this, null, true, EventOrigin.button("Start first program"))
    }

    private fun processPlayServicesConnectionResult(connectionResult: Int) {
        val gpa = GoogleApiAvailability.getInstance()
        // Any status other than SUCCESS leads to a dialog, and dismissing that dialog finishes
        // this activity.
        if (connectionResult == ConnectionResult.SUCCESS) {
            viewModel.tryResumingSession()
            return
        }

        if (!gpa.isUserResolvableError(connectionResult)) {
            MaterialAlertDialogBuilder(this, R.style.AlertDialog)
                .setMessage(getString(R.string.error_unsupported_play_services))
                .setPositiveButton(R.string.action_ok, null)
                .setOnDismissListener {
                    finish()
                }
                .create()
                .show()
        } else {
            // 52 is the request code for the resolution screen. No branch in onActivityResult
            // matches it, so that result reaches the else branch, which finishes the activity.
            val errorDialog =
                gpa.getErrorDialog(
                    this,
                    connectionResult,
                    52
                )
            // getErrorDialog may return null. In that case no dialog appears and the activity
            // stays open.
            errorDialog?.setOnDismissListener {
                finish()
            }
            errorDialog?.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // The branch needs both the code and a non-null intent. For example, code 45 with null
            // data matches no later branch, so the activity finishes.
            requestCode == 45 && data != null -> {
                if (resultCode == Activity.RESULT_OK) {
                    // An OK sign-in result must carry the user under "USER_USER".
                    viewModel.createSession(data.getParcelableExtra("USER_USER")!!)
                } else {
                    viewModel.onFailedToAuth()
                }
            }
            // A program result that is not OK falls through to else, which finishes the activity.
            requestCode == RequestCodes.START_PROGRAM && resultCode == Activity.RESULT_OK -> {
                viewModel.onWeightPlanStarted()
            }
            // Any consent result, whatever its result code, retries resuming the session.
            requestCode == RequestCodes.HEALTH_DATA_CONSENT -> {
                viewModel.tryResumingSession()
            }
            requestCode == RequestCodes.IMMEDIATE_APP_UPDATE_FLOW -> {
                if (resultCode == RESULT_OK) {
                    viewModel.trackAppUpdateCompleted()
                    // Reruns the checks after a completed update. It passes false, unlike the call
                    // in onCreate.
                    viewModel.runChecks(false)
                } else {
                    viewModel.trackAppUpdateDismissed()
                    finish()
                }
            }
            else -> finish()
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, HeimdallActivity::class.java)
            // The launcher action and category make this intent match an app-icon launch.
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)

            // If an instance already exists in the task, CLEAR_TOP removes the activities above it
            // instead of adding another on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            context.startActivity(intent)
        }
    }
}
