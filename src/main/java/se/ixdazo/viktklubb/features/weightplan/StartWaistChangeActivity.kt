/*
 * Shows a screen for changing the start waist, bound to StartWaistChangeViewModel through data
 * binding. The caller passes an EventOrigin under an extra key, and onCreate hands it to the view
 * model before collecting its events. The screen finishes with RESULT_OK when the start waist
 * changed, or plainly when told to close.
 */
package se.ixdazo.viktklubb.features.weightplan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.StartWaistChanged
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityStartWaistChangeBinding

class StartWaistChangeActivity : TransparentNavigationActivity() {

    val viewModel: StartWaistChangeViewModel by viewModel()
    /**
     * Reads the lateinit binding, so it throws if called before onCreate sets it.
     */
    override fun getRootView(): ViewGroup = binding.rootViewAtStartWaistChangeActivity
    private lateinit var binding: ActivityStartWaistChangeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start_waist_change)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        val origin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")
        // checkNotNull throws IllegalStateException when the extra is missing, so both launch
        // helpers must put the origin under this same key.
        viewModel.setInitialData(checkNotNull(origin))
        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on each resume, so returning to this screen counts as another view.
        viewModel.trackScreenView()
    }

    private fun setupEventsObserver() {
        // getContentIfNotHandled gives null for an event already handled, which matches neither
        // branch and is ignored.
        runEventsCollector(viewModel) { event ->
            when (event.getContentIfNotHandled()) {
                is CloseActivity -> finish()
                is StartWaistChanged -> finishWithOkResult()
            }
        }
    }

    private fun finishWithOkResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        fun start(activity: Activity, origin: EventOrigin) {
            val intent = Intent(activity, StartWaistChangeActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
            activity.startActivityForResult(intent, RequestCodes.CHANGE_START_WAIST)
        }

        /**
         * Builds the same intent as start but does not launch it, for callers that launch it
         * themselves.
         */
        fun getLauncherIntent(activity: Activity, origin: EventOrigin): Intent =
            Intent(activity, StartWaistChangeActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
    }

}
