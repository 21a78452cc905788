/*
 * Shows one day's logged activities, with the day passed in as a Parcelable date extra that
 * start() always sets. onCreate binds the view model, starts collecting its events, and hands it
 * the day. onResume loads the data each time the screen comes forward. View-model events either
 * close the screen or open another logging or detail screen. Those screens are started from here,
 * so returning from them triggers onResume and a reload.
 */
package se.ixdazo.viktklubb.features.logbookday.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.ExternalActivityScreenRequested
import se.ixdazo.viktklubb.core.LogMoreClicked
import se.ixdazo.viktklubb.core.LogQuickKcalRequestedWithQuickKcalItem
import se.ixdazo.viktklubb.core.LogTrainingRequestedWithTrainingSession
import se.ixdazo.viktklubb.core.NavigationUpClicked
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityActivitySummaryBinding
import se.ixdazo.viktklubb.features.googlefit.ExternalTrainingSessionActivity
import se.ixdazo.viktklubb.features.logging.activity.ManualTrainingSessionActivity
import se.ixdazo.viktklubb.features.logging.hq.LoggingHqActivity
import se.ixdazo.viktklubb.features.logging.quickkcal.LogQuickKcalActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

class ActivitySummaryActivity : TransparentNavigationActivity() {

    /**
     * The layout is inflated and set as the content view the first time binding is read. That
     * happens in onCreate or in getRootView, whichever comes first.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityActivitySummaryBinding>(this, R.layout.activity_activity_summary)
    }
    private val viewModel: ActivitySummaryViewModel by viewModel()
    override fun getRootView(): ViewGroup = binding.rootViewAtActivitySummaryActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // The collector is started before the day is handed over, so events raised while the data
        // is set up are not missed.
        setupEventsObserver()
        // The !! throws if the extra is absent. start() always puts it, so any other launch path
        // must put it too.
        val dayDate: Date = intent.getParcelableExtra("com.oblera.ship_selected_day")!!
        viewModel.setInitialData(dayDate)
    }

    /**
     * A start for another day brings this screen forward (REORDER_TO_FRONT) with the new day, which
     * onResume then loads. The new intent is kept, so a recreated screen reads the same day.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        viewModel.setInitialData(intent.getParcelableExtra("com.oblera.ship_selected_day")!!)
    }

    /**
     * Runs after onCreate and after onNewIntent, and again whenever this screen returns from a
     * screen it started. Each of these tracks the screen view and reloads the day.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackScreen()
        viewModel.loadData()
    }

    /**
     * Each event's content is returned at most once. Null, or any type not listed, falls through
     * and does nothing.
     */
    private fun setupEventsObserver() = runEventsCollector(viewModel) { event ->
        when (val content = event.getContentIfNotHandled()) {
            is NavigationUpClicked -> finish()
            is LogMoreClicked -> onLogMoreClicked(content.dayDate)
            is ExternalActivityScreenRequested -> onExternalActivityRequested(content)
            is LogQuickKcalRequestedWithQuickKcalItem -> LogQuickKcalActivity.startWithPayload(this, content)
            is LogTrainingRequestedWithTrainingSession -> ManualTrainingSessionActivity.startWithPayload(this, content)
        }
    }

    private fun onLogMoreClicked(dayDate: Date) {
        LoggingHqActivity.start(this, SectionCategory.MOTION, dayDate, true)
    }

    private fun onExternalActivityRequested(payload: ExternalActivityScreenRequested) {
        ExternalTrainingSessionActivity.start(this, payload.trainingSession, payload.day)
    }

    companion object {
        fun start(activity: Activity, dayDate: Date) {
            val intent = Intent(activity, ActivitySummaryActivity::class.java).apply {
                // With REORDER_TO_FRONT an existing instance is brought forward. onNewIntent hands
                // it the date extra, so it shows the day asked for.
                this.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                putExtra("com.oblera.ship_selected_day", dayDate)
            }
            // Started for a result, so the launching screen receives RequestCodes.ACTIVITY_SUMMARY
            // when this one finishes.
            activity.startActivityForResult(intent, RequestCodes.ACTIVITY_SUMMARY)
        }
    }
}
