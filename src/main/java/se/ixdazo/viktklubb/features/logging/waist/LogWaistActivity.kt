/*
 * Hosts the waist-logging screen: the launcher puts an EventOrigin extra into the intent, and
 * onCreate binds the view model to the layout, seeds it with the current date and that origin,
 * then collects its one-shot events. A CloseActivity event ends the screen with RESULT_OK, so a
 * caller that started it for a result can react. The screen view is tracked again on every resume.
 */
package se.ixdazo.viktklubb.features.logging.waist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityLogWaistBinding
import se.ixdazo.viktklubb.model.Date

class LogWaistActivity :
    TransparentNavigationActivity() {

    /**
     * Because of this lazy delegate, setContentView runs on first access, which happens at the
     * latest when onCreate assigns the view model.
     */
    private val binding: ActivityLogWaistBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_log_waist)
    }

    override fun getRootView(): ViewGroup = binding.rootViewAtLogWaistActivity

    val viewModel: LogWaistViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        viewModel.setInitialData(
            Date.now(),
            intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
        )

        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenView()
    }

    private fun setupEventsObserver() {
        runEventsCollector(viewModel) { event ->
            when (event.getContentIfNotHandled()) {
                is CloseActivity -> finishWithOkResult()
            }
        }
    }

    private fun finishWithOkResult() {
        setResult(RESULT_OK)
        finish()
    }

    companion object {

        fun start(activity: Activity, origin: EventOrigin) {
            val intent =Intent(activity, LogWaistActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
            // The caller receives the outcome under request code 16 in its result callback.
            activity.startActivityForResult(intent, 16)
        }

        /**
         * Builds the same intent as start without launching it, for callers that launch it
         * themselves.
         */
        fun getLauncherIntent(activity: Activity, origin: EventOrigin): Intent =
            Intent(activity, LogWaistActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)

    }
}
