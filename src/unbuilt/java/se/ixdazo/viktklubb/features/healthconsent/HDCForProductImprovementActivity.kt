package se.ixdazo.viktklubb.features.healthconsent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.NoSystemBarsTransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector

class HDCForProductImprovementActivity : BaseComponentActivity() {

    companion object {
        private const val NAME = "com.oblera.ship_hdcpi"
        private const val EXTRA_TEMPLATE = "${NAME}_template"
        private const val EXTRA_EVENT_ORIGIN = "com.oblera.ship_event_origin"
        const val ACTIVITY_REQUEST_CODE = 80

        fun start(
            activity: Activity,
            template: HDCForProductImprovementTemplate,
            origin: EventOrigin,
        ) {
            val intent = Intent(activity, HDCForProductImprovementActivity::class.java)
                .putExtra(EXTRA_TEMPLATE, template)
                .putExtra(EXTRA_EVENT_ORIGIN, origin)
            // The caller gets the result in onActivityResult and should match it on
            // ACTIVITY_REQUEST_CODE.
            activity.startActivityForResult(intent, ACTIVITY_REQUEST_CODE)
        }
    }

    private val viewModel: HDCForProductImprovementViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the template extra is missing, so launch only through start().
        viewModel.setInitialData(intent.getParcelableExtra(EXTRA_TEMPLATE)!!)
        setContent {
            HealthConsentShareDataView(HDCWebViewClient())
        }
        setupEvensObserver()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not only on creation. The origin extra must be present or this
        // throws.
        viewModel.trackScreenView(intent.getParcelableExtra(EXTRA_EVENT_ORIGIN)!!)
    }

    /**
     * super is not called, so Back does not finish the activity here. The view model decides what
     * happens.
     */
    override fun onBackPressed() {
        viewModel.onBackClicked()
    }

    override fun onHealthDataConsentGranted() {
        // no-op
    }

    private fun setupEvensObserver() {
        // The empty handler starts collecting without any per-event action.
        runEventsCollector(viewModel) {}
    }

    @Composable
    fun HealthConsentShareDataView(webViewClient: HDCWebViewClient) {
        NoSystemBarsTransparentViewRoot {
            HealthConsentShareDataContent(viewModel, webViewClient)
        }
    }

    /**
     * Inner, so it can reach the activity's viewModel.
     */
    inner class HDCWebViewClient : WebViewClient() {
        /**
         * WebView can call this more than once during a load, so setWebViewLoadedState may run
         * repeatedly.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            viewModel.setWebViewLoadedState()
        }
    }
}
