/*
 * Hosts the screen for changing the weekly goal pace: the launch intent carries the current pace
 * and an event origin, and the activity passes the origin to its view model and the pace (if not
 * zero) to a GoalPaceFragment as an argument. The fragment and view model then drive the choice.
 * The activity only listens to the view model's events: a GoalPaceChanged event finishes with
 * RESULT_OK and the new PaceLevel as an extra, and NavigationUpClicked or the toolbar's up button
 * just finishes. The companion either starts the screen for a result or returns the same intent
 * for the caller to launch.
 */
package se.ixdazo.viktklubb.features.goal.pace

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.GoalPaceChanged
import se.ixdazo.viktklubb.core.NavigationUpClicked
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityChangeGoalPaceBinding
import se.ixdazo.viktklubb.model.PaceLevel

class ChangeGoalPaceActivity : TransparentNavigationActivity()
{
    // region VARIABLES
    private val binding: ActivityChangeGoalPaceBinding by lazy {
        // The content view is set lazily, on the first access of binding, which in onCreate
        // happens only after super.onCreate has run.
        DataBindingUtil.setContentView<ActivityChangeGoalPaceBinding>(this,
                                                                      R.layout.activity_change_goal_pace)
    }
    /**
     * Koin supplies the view model, with no parameters.
     */
    val viewModel: ChangeGoalPaceActivityViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED)
    {
        getViewModel<ChangeGoalPaceActivityViewModel>(parameters = null)
    }
    // endregion VARIABLES

    // region PUBLIC INTERFACE
    override fun getRootView(): ViewGroup = binding.rootAtChangeGoalPaceActivity
    // endregion PUBLIC INTERFACE

    // region LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Setting this activity as lifecycle owner lets the layout's bindings follow LiveData in
        // the view model.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // The origin is read under the same key that start and getLauncherIntent write, and may be
        // null if the caller left it out.
        val eventOrigin: EventOrigin? = intent.getParcelableExtra("com.oblera.ship_event_origin")
        viewModel.setInitialData(eventOrigin)

        // Add the fragment
        val manager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = manager.beginTransaction()
        val fragment = GoalPaceFragment()
        val bundle = Bundle()

        // Only provide goal data if current pace is not zero
        val currentPaceKgPerWeek: Float = intent.getFloatExtra("com.oblera.ship_pace_kg_per_week", 0F)
        // A missing extra also reads as 0F, so the fragment gets an empty argument bundle both
        // when no pace was passed and when a pace of 0 was passed.
        if (currentPaceKgPerWeek != 0F) {
            bundle.putFloat("com.oblera.ship_pace_kg_per_week", currentPaceKgPerWeek)
        }

        fragment.arguments = bundle
        transaction.replace(R.id.fragmentContainerAtGoalPaceActivity, fragment)
        transaction.commit()

        setupToolbar()
        setupEventsObserver()
    }
    // endregion LIFECYCLE

    // region INITIALIZATION
    private fun setupToolbar()
    {
        // Setup the up button in the toolbar
        binding.toolbarAtGoalPaceActivity.setNavigationOnClickListener { finish() }
    }

    private fun setupEventsObserver()
    {
        // The event's content is taken only once, so an event already handled, or one of any other
        // type, falls to the else branch and is ignored.
        runEventsCollector(viewModel) { event ->
            when (val content = event.getContentIfNotHandled()) {
                is GoalPaceChanged -> finishWithOkResult(content.goalPace)
                is NavigationUpClicked -> finish()
                else -> return@runEventsCollector
            }
        }
    }
    // endregion INITIALIZATION

    // region HELPERS
    private fun finishWithOkResult(newPace: PaceLevel)
    {
        // The caller reads the new pace under this key when the result is RESULT_OK; leaving any
        // other way produces no result, which Android reports as RESULT_CANCELED.
        val intent = Intent().putExtra("com.oblera.ship_selected_pace_level", newPace)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
    // endregion HELPERS

    // region TRANSITIONS
    companion object
    {
        // region CONST
        private const val REQUEST_CODE = 15
        // endregion CONST

        // region PUBLIC INTERFACE
        /*
            A pace of 0 means there is no current pace; the fragment then gets no pace argument.
         */
        fun start(activity: Activity, currentPaceKgPerWeek: Float, origin: EventOrigin)
        {
            // The caller's onActivityResult receives REQUEST_CODE 15 with this screen's result.
            val intent = Intent(activity, ChangeGoalPaceActivity::class.java)
                .putExtra("com.oblera.ship_pace_kg_per_week", currentPaceKgPerWeek)
                .putExtra("com.oblera.ship_event_origin", origin)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        // Builds the same intent as start but does not launch it, so the caller picks the launch
        // mechanism and request code.
        fun getLauncherIntent(activity: Activity, currentPaceKgPerWeek: Float,
                              origin: EventOrigin): Intent
        {
            return Intent(activity, ChangeGoalPaceActivity::class.java)
                .putExtra("com.oblera.ship_pace_kg_per_week", currentPaceKgPerWeek)
                .putExtra("com.oblera.ship_event_origin", origin)
        }
        // endregion PUBLIC INTERFACE
    }
    // endregion TRANSITIONS
}
