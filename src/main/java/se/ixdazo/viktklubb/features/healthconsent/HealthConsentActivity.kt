/*
 * Hosts the health-consent steps in one navigation graph and forwards the view model's one-shot
 * events to it. onCreate hands the intent's flow type and event origin to HealthConsentViewModel,
 * which the step fragments share, and then starts collecting its events. Each event becomes a
 * navigate, a back-stack pop or finishing with a payload.
 */
package se.ixdazo.viktklubb.features.healthconsent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.NavigationDirectionsRequested
import se.ixdazo.viktklubb.core.PopLastViewFromBackStack
import se.ixdazo.viktklubb.core.PopViewFromBackStack
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.finishWithPayload
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityHealthConsentBinding

/**
 * The health data consent flow the app opens on a 448 answer: consent closes it with RESULT_OK
 * (request code 74, which BaseComponentActivity turns into onHealthDataConsentGranted); decline
 * leads through its steps, and logging out leaves the app.
 */
class HealthConsentActivity : TransparentNavigationActivity() {

    companion object {
        private const val EXTRA_FLOW_TYPE = "com.oblera.ship_health_consent_flow_type"
        private const val EXTRA_EVENT_ORIGIN = "com.oblera.ship_event_origin"
        private const val REQUEST_CODE = 74

        /**
         * A non-Activity context cannot receive a result and needs FLAG_ACTIVITY_NEW_TASK to start
         * an activity, so only an Activity caller gets the result under REQUEST_CODE.
         */
        fun start(context: Context, flowType: String, origin: EventOrigin) {
            val intent = Intent(context, HealthConsentActivity::class.java)
                .putExtra(EXTRA_FLOW_TYPE, flowType)
                .putExtra(EXTRA_EVENT_ORIGIN, origin)
            if (context is Activity) {
                context.startActivityForResult(intent, REQUEST_CODE)
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    /**
     * The binding is lazy, so its first read in onCreate is what sets the content view.
     * navController's lookup by the nav host's id relies on that view being in place.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityHealthConsentBinding>(this, R.layout.activity_health_consent)
    }

    private val navController: NavController by lazy {
        Navigation.findNavController(this, R.id.navHostAtHealthConsentActivity)
    }

    /**
     * Activity-scoped, so the step fragments' sharedViewModel receives this same instance.
     */
    val viewModel: HealthConsentViewModel by viewModel()

    override fun getRootView(): ViewGroup = binding.rootAtHealthConsentActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the view model is bound, so the layout's observed values follow this
        // activity's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // A missing flow type falls back to EXISTING_USER, but a missing event origin throws.
        // Every start must therefore pass an origin, as start() does.
        viewModel.setInitialData(
            intent.getStringExtra(EXTRA_FLOW_TYPE) ?: HealthConsentFlowType.EXISTING_USER,
            intent.getParcelableExtra(EXTRA_EVENT_ORIGIN)!!
        )
        setupEventsObserver()
    }

    private fun setupEventsObserver() {
        // Content of any other type, or none at all, matches no branch and is ignored.
        runEventsCollector(viewModel) { event ->
            when (val data = event.getContentIfNotHandled()) {
                is NavigationDirectionsRequested -> navController.navigate(data.directions)
                is PopLastViewFromBackStack -> navController.popBackStack()
                is PopViewFromBackStack -> navController.popBackStack(data.destinationId, data.inclusive)
                is CloseActivity -> finishWithPayload(data)
            }
        }
    }
}
