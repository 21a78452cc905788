/*
 * Runs a multi-step flow for starting a weight plan inside a navigation host, driven by a view
 * model injected through Koin. Callers launch it with the companion's start, which puts the
 * initial-plan flag, the event origin and an optional plan type into the intent. onCreate reads
 * these back, hands them to the view model and binds the view model to the layout. From then on,
 * view model events drive navigation, dialogs and completion, and the observed step number colours
 * a row of page indicators. Back presses on the graph's start destination are caught and turned
 * into a confirmation dialog instead of closing the screen.
 */
package se.ixdazo.viktklubb.features.startweightplan

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.text.Spanned
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.DisplayDismissStartWeightPlanWarning
import se.ixdazo.viktklubb.core.DisplayStartWeightPlanLogoutWarning
import se.ixdazo.viktklubb.core.NavigationDirectionsRequested
import se.ixdazo.viktklubb.core.StartWeightPlanLearnMoreClicked
import se.ixdazo.viktklubb.core.WeightPlanStarted
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityStartWeightPlanBinding
import se.ixdazo.viktklubb.model.WeightPlanType

class StartWeightPlanActivity : TransparentNavigationActivity() {

    /**
     * The layout is set as content only on first access. onCreate triggers this when it assigns
     * the lifecycle owner, and the navController lookup depends on that layout already being in
     * place.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityStartWeightPlanBinding>(this, R.layout.activity_start_weight_plan)
    }

    private val navController: NavController by lazy {
        Navigation.findNavController(this, R.id.navHostAtStartProgramActivity)
    }

    val viewModel: StartWeightPlanViewModel by viewModel()

    override fun getRootView(): ViewGroup = binding.rootAtStartWeightPlanActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val isInitialWeightPlan =
            this.intent.getBooleanExtra(EXTRA_IS_INITIAL_WEIGHT_PLAN, false)
        val preselectedWeightPlanType =
            this.intent.getParcelableExtra<WeightPlanType>(EXTRA_WEIGHT_PLAN_TYPE)
        val eventOrigin =
            this.intent.getParcelableExtra<EventOrigin>(EXTRA_EVENT_ORIGIN)!!
        viewModel.setInitialData(
            isInitialWeightPlan,
            preselectedWeightPlanType,
            eventOrigin
        )

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setupEvensObserver()
    }

    private fun setupEvensObserver() {
        // Any value that matches none of the branches, null included, is ignored.
        runEventsCollector(viewModel) { event ->
            when (val data = event.getContentIfNotHandled()) {
                // Event navigations
                is NavigationDirectionsRequested -> navController.navigate(data.directions)
                // Event dialogs
                is DisplayStartWeightPlanLogoutWarning -> displayLogoutWarning()
                is DisplayDismissStartWeightPlanWarning -> displayDiscardChangesWarning()
                is WeightPlanStarted -> onWeightPlanStarted()
                is StartWeightPlanLearnMoreClicked -> displayInfoPopup(data.title, data.message)
            }
        }

        // Each step change recolours the indicators through onStepSelected, which is tied to this
        // activity's lifecycle.
        viewModel.stepData.observe(
            this,
            Observer(::onStepSelected)
        )
    }

    private fun displayLogoutWarning() {
        MaterialAlertDialogBuilder(this, R.style.AlertDialog)
            .setTitle(getString(R.string.popup_title_start_plan_discard))
            .setMessage(getString(R.string.popup_message_start_plan_discard))
            .setPositiveButton(getString(R.string.action_logout)) { _, _ ->
                viewModel.logout()
            }
            .setNegativeButton(getString(R.string.action_abort), null)
            .create()
            .show()
    }

    private fun displayDiscardChangesWarning() {
        MaterialAlertDialogBuilder(this, R.style.AlertDialog)
            .setTitle(getString(R.string.popup_title_restart_plan_discard))
            .setMessage(getString(R.string.popup_message_restart_plan_discard))
            .setPositiveButton(getString(R.string.action_ok)) { _, _ ->
                finish()
            }
            .setNegativeButton(getString(R.string.action_no), null)
            .create()
            .show()
    }

    private fun displayInfoPopup(title: String, message: Spanned) {
        MaterialAlertDialogBuilder(this, R.style.AlertDialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString(R.string.action_ok), null)
            .create()
            .show()
    }

    private fun onWeightPlanStarted() {
        // The result must be set before finish so that it reaches the caller's START_PROGRAM
        // request.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * @step is 1-indexed but we need a 0-indexed layout view
     */
    private fun onStepSelected(step: Int) {
        // Only the first five children of the indicator row are read and tinted.
        val pageIndicators = (0..4).map {
            binding.stepIndicatorAtStartProgramActivity.getChildAt(it)
        }
        pageIndicators.forEachIndexed { index, view ->
            val color = if ((index + 1) <= step) R.color.page_indicator_selected else R.color.page_indicator_default
            val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, color))
            view.backgroundTintList = colorStateList
        }
    }

    override fun onBackPressed() {
        // When there is no current destination, this falls through to the default back handling.
        if (navController.currentDestination != null &&
            navController.graph.startDestinationId == navController.currentDestination!!.id
        ) {

            // The flag is read from the intent again, so the dialog choice matches what onCreate
            // passed to the view model. An initial plan offers logout, and any other plan offers
            // discarding.
            val isInitialWeightPlan =
                this.intent.getBooleanExtra(EXTRA_IS_INITIAL_WEIGHT_PLAN, false)

            if (isInitialWeightPlan) {
                displayLogoutWarning()
            } else {
                displayDiscardChangesWarning()
            }
        } else {
            super.onBackPressed()
        }
    }

    companion object {

        private const val EXTRA_IS_INITIAL_WEIGHT_PLAN =
            "com.oblera.ship_is_initial_weight_plan"
        private const val EXTRA_WEIGHT_PLAN_TYPE = "com.oblera.ship_weight_plan_type"
        private const val EXTRA_EVENT_ORIGIN = "com.oblera.ship_event_origin"

        fun start(
            activity: Activity,
            preselectedPlanType: WeightPlanType? = null,
            initialWeightPlan: Boolean = false,
            origin: EventOrigin
        ) {
            val startWeightPlanIntent = Intent(activity, StartWeightPlanActivity::class.java)
                .putExtra(EXTRA_IS_INITIAL_WEIGHT_PLAN, initialWeightPlan)
                .putExtra(EXTRA_EVENT_ORIGIN, origin)
            // The type extra is added only when one is given. Otherwise onCreate reads null and
            // passes no preselected type to the view model.
            val updatedIntent = if (preselectedPlanType != null) {
                // The cast selects the Parcelable overload of putExtra.
                startWeightPlanIntent.putExtra(EXTRA_WEIGHT_PLAN_TYPE, preselectedPlanType as Parcelable)
            } else {
                startWeightPlanIntent
            }
            // Launching for a result lets the caller see RESULT_OK under START_PROGRAM once a plan
            // has started.
            activity.startActivityForResult(updatedIntent, RequestCodes.START_PROGRAM)
        }
    }
}
