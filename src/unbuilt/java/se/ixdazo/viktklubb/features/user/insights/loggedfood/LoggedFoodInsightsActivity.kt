package se.ixdazo.viktklubb.features.user.insights.loggedfood

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.model.Date

/**
 * Shows logged food insights for the date passed to start(); launch it only through start().
 */
class LoggedFoodInsightsActivity : BaseComponentActivity() {

    val viewModel: LoggedFoodInsightsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event collectors are started before the screen content is set.
        setupEventObservers()
        setContent {
            TransparentViewRoot {
                LoggedFoodInsightsScreen(this)
            }
        }
        // Both extras are required. The non-null assertions throw if the activity is launched
        // without them, and start() always puts both.
        val eventOrigin = intent.getParcelableExtra<EventOrigin>(KEY_EVENT_ORIGIN)!!
        val startDate = intent.getParcelableExtra<Date>(KEY_START_DATE)!!

        viewModel.setInitialData(startDate, eventOrigin)
    }

    override fun onHealthDataConsentGranted() {
        viewModel.onHDC()
    }

    private fun setupEventObservers() {
        runSpecialApiErrorsCollector(viewModel)
        runEventsCollector(viewModel) { }
    }

    companion object {
        private const val KEY_EVENT_ORIGIN = "com.oblera.ship_event_origin"
        private const val KEY_START_DATE = "com.oblera.ship_start_date"
        /**
         * When the caller gives no startDate, it defaults to the current date.
         */
        fun start(context: Context, origin: EventOrigin, startDate: Date = Date.now()) {
            val intent = Intent(context, LoggedFoodInsightsActivity::class.java)
                .putExtra(KEY_EVENT_ORIGIN, origin)
                .putExtra(KEY_START_DATE, startDate)
            context.startActivity(intent)
        }
    }
}
