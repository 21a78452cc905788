/*
 * Shows the logged-activity insights screen. `start` packs an `EventOrigin` and a start `Date`
 * into the launch intent, and `onCreate` reads both back and hands them to the view model. Before
 * that, `onCreate` starts the error and event collectors and sets the Compose content. The
 * composable content reads this activity's `viewModel` directly. Health-data consent callbacks are
 * forwarded to the same view model.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.model.Date

@Suppress("unused")
class LoggedActivityInsightsActivity : BaseComponentActivity() {

    /**
     * Public so the composable content can reach it through the activity. Koin resolves it lazily,
     * on first access.
     */
    val viewModel: LoggedActivityInsightsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collectors are started before content is set and before initial data arrives, so
        // events raised by `setInitialData` are already observed.
        setupEventObservers()

        setContent { TransparentViewRoot { Column { LoggedActivityInsightsActivityOnCreateContent(activity = this@LoggedActivityInsightsActivity) } } }

        // Both extras are force-unwrapped. Launching this activity through `start` always supplies
        // them; an intent without them makes `!!` throw a `NullPointerException`.
        val origin = this.intent.getParcelableExtra<EventOrigin>(EXTRA_EVENT_ORIGIN)!!
        val startDate = this.intent.getParcelableExtra<Date>(EXTRA_START_DATE)!!
        // This runs after `setContent`, so the first composition may see the view model before it
        // has its initial data.
        viewModel.setInitialData(origin = origin, startDate = startDate)
    }

    override fun onHealthDataConsentGranted() {
        viewModel.onHDC()
    }

    private fun setupEventObservers() {
        runSpecialApiErrorsCollector(viewModel)
        runEventsCollector(viewModel) { }
    }

    companion object {
        private const val EXTRA_EVENT_ORIGIN = "com.oblera.ship_event_origin"
        private const val EXTRA_START_DATE = "com.oblera.ship_start_date"

        /**
         * When no date is passed, `startDate` defaults to `Date.now()`, evaluated at call time.
         */
        fun start(context: Context, origin: EventOrigin, startDate: Date = Date.now()) {
            val intent = Intent(context, LoggedActivityInsightsActivity::class.java)
                .putExtra(EXTRA_EVENT_ORIGIN, origin)
                .putExtra(EXTRA_START_DATE, startDate)
            context.startActivity(intent)
        }
    }
}
