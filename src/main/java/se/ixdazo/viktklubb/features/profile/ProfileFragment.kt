/*
 * Shows the profile tab. It inflates a data-bound layout tied to ProfileViewModel, wires the
 * toolbar, scroll, pull-to-refresh and statistics buttons once the view exists, and reloads data
 * on every resume. Rendering is driven by the view model's profile model LiveData, whose subtype
 * chooses between a lose-weight partial-goal view and a keep-weight view. One-shot events from the
 * view model open either first-plan setup or the weight plan overview. The view getters call
 * requireView on each access, so they work only while the fragment's view exists.
 */
package se.ixdazo.viktklubb.features.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer


import no.oblera.vektklubb.R

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.core.OpenWeightPlanOverview
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.eventbus.ProfileTabFragmentAttachedEvent
import se.ixdazo.viktklubb.core.extensions.addFloatingMenuConnectedScrollListener
import se.ixdazo.viktklubb.databinding.FragmentProfileBinding
import se.ixdazo.viktklubb.features.goal.completion.GoalCompletionProgressView
import se.ixdazo.viktklubb.features.profile.overview.activitylogging.ActivityLoggingOverviewActivity
import se.ixdazo.viktklubb.features.profile.overview.foodlogging.FoodLoggingOverviewActivity
import se.ixdazo.viktklubb.features.profile.overview.partialgoal.PartialGoalView
import se.ixdazo.viktklubb.features.settings.SettingsActivity
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanActivity
import se.ixdazo.viktklubb.features.statistics.activity.StatisticsActivity
import se.ixdazo.viktklubb.features.weightplan.WeightPlanActivity
import se.ixdazo.viktklubb.features.weightplan.basics.LoseWeightPlanBasicsModel
import se.ixdazo.viktklubb.utils.ProgramUtils
import se.ixdazo.viktklubb.utils.ViewUtils
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import se.ixdazo.viktklubb.core.view.ArrowButton
import se.ixdazo.viktklubb.features.profile.overview.keepweightplan.KeepWeightPlanView
import se.ixdazo.viktklubb.features.profile.overview.weightplanbasics.WeightPlanBasicsView

class ProfileFragment : BaseFragment() {

    /**
     * Each of these getters runs findViewById through requireView on every access, so they throw
     * if used before onCreateView has returned a view or after it is destroyed.
     */
    private val ptrAtProfileFragment: SwipeRefreshLayout
        get() = requireView().findViewById(R.id.ptrAtProfileFragment)
    private val ongoingGoalViewAtProfileFragment: PartialGoalView
        get() = requireView().findViewById(R.id.ongoingGoalViewAtProfileFragment)
    private val keepWeightPlanViewAtProfileFragment: KeepWeightPlanView
        get() = requireView().findViewById(R.id.keepWeightPlanViewAtProfileFragment)
    private val toolbar: Toolbar
        get() = requireView().findViewById(R.id.toolbar)
    private val scrollViewAtProfileFragment: NestedScrollView
        get() = requireView().findViewById(R.id.scrollViewAtProfileFragment)
    private val weightPlanBasicsViewAtProfileFragment: WeightPlanBasicsView
        get() = requireView().findViewById(R.id.weightPlanBasicsViewAtProfileFragment)
    private val weightAndWaistStatsButtonAtProfileFragment: ArrowButton
        get() = requireView().findViewById(R.id.weightAndWaistStatsButtonAtProfileFragment)
    private val foodLoggingStatsButtonAtProfileFragment: ArrowButton
        get() = requireView().findViewById(R.id.foodLoggingStatsButtonAtProfileFragment)
    private val activityLoggingStatsButtonAtProfileFragment: ArrowButton
        get() = requireView().findViewById(R.id.activityLoggingStatsButtonAtProfileFragment)

    /**
     * Obtained through Koin's viewModel delegate and also handed to the layout binding, so the
     * layout and the code below share one instance.
     */
    private val viewModel: ProfileViewModel by viewModel()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentProfileBinding>(
                inflater,
                R.layout.fragment_profile,
                container,
                false
        )
        // Without the view lifecycle owner, LiveData expressions in the layout would not update
        // the bound views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs here rather than in onCreateView because the getters above need requireView
        // to return the inflated view.
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume, not only on first display, so data changed on screens opened
        // from here shows when the tab returns.
        viewModel.loadData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Posts on the default EventBus each time the fragment attaches, which is before any view
        // has been created.
        EventBus.getDefault().post(ProfileTabFragmentAttachedEvent())
    }

    private fun setupView() {
        setupToolbar()
        setupScrollView()

        setupPullToRefresh()
        setupWeightAndWaistStatisticsButton()
        setupActivityLoggingStatisticsButton()
        setupFoodLoggingStatisticsButton()

        // Observers are registered last, after the views are configured, and use the view
        // lifecycle owner so they stop when the view is destroyed.
        setupDataObserver()
        setupEventObservers()
    }

    private fun setupToolbar() {
        toolbar.title = getString(R.string.tab_profile)
        toolbar.inflateMenu(R.menu.menu_profile)
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_settings -> openSettings()
            }
            // Returns false, reporting the click as not consumed, even after opening settings.
            false
        }
    }

    private fun setupScrollView() {
        scrollViewAtProfileFragment.addFloatingMenuConnectedScrollListener()
    }

    private fun setupDataObserver() {
        // A null model is ignored, leaving whatever the views showed before.
        viewModel.profileModelLiveData.observe(viewLifecycleOwner, Observer {modelOrNull ->
            modelOrNull?.let { model ->
                val userProfile = model.userProfile
                val latestWeight = model.latestWeight

                // The basics view is loaded for both modes; only one of the two mode-specific
                // views below is loaded.
                weightPlanBasicsViewAtProfileFragment.loadView(userProfile, latestWeight)

                if (model is ProfileModel.LoseWeightProfileMode) {
                    val partialGoals = model.partialGoals
                    val chartData = model.loseWeightPlanChartData
                    // If there is no ongoing partial goal, the ongoing goal view is not loaded at
                    // all.
                    val ongoingWeightGoal = partialGoals.getOngoingWeightGoal()
                    ongoingWeightGoal?.let {
                        // Start and target BMI both use the user's height in cm with
                        // ProgramUtils.calculateBMI, and the progress data takes the latest weight
                        // as current.
                        val partialGoalViewData = PartialGoalView.ProfilePartialGoalViewData(
                            latestWeight,
                            partialGoals,
                            chartData,
                            LoseWeightPlanBasicsModel(
                                startWeight = it.startingWeight(),
                                startBmi = ProgramUtils.calculateBMI(it.startingWeight(), userProfile.userData.heightCm),
                                targetWeight = it.targetUserWeight,
                                targetBmi = ProgramUtils.calculateBMI(it.targetUserWeight, userProfile.userData.heightCm)
                            ),
                            GoalCompletionProgressView.Data(
                                startWeight = it.startingWeight(),
                                targetWeight = it.targetUserWeight,
                                currentWeight = latestWeight.value,
                                percentageDescription = false
                            )
                        )
                        ongoingGoalViewAtProfileFragment.loadView(partialGoalViewData)
                    }
                } else if (model is ProfileModel.KeepWeightProfileMode) {
                    // Upper bound of the keep-weight band is start weight plus allowed delta; for
                    // example, a start of 80 kg with a delta of 2 kg gives a maximum of 82 kg.
                    val maxWeight = userProfile.weightPlan.startWeightKg + userProfile.weightPlan.keepWeightMaxDeltaKg
                    keepWeightPlanViewAtProfileFragment.loadView(maxWeight, model.latestWeight.value, model.keepWeightPlanChartData)
                }
            }
        })
    }

    private fun setupEventObservers() {
        // An event is acted on only when getContentIfNotHandled returns content, and event types
        // other than the two matched fall through without effect.
        viewModel.events.observe(viewLifecycleOwner, Observer {eventOrNull ->
            eventOrNull.getContentIfNotHandled()?.let {event ->
                when (event) {
                    is NewWeightPlanRequired -> requestStartProgramCreation()
                    is OpenWeightPlanOverview -> openWeightPlanSummary()
                }
            }
        })
    }

    private fun setupPullToRefresh() {
        // The pull gesture calls the same loadData as onResume; the spinner is not cleared here
        // but follows pullToRefreshActiveLiveData below.
        ViewUtils.defaultPullToRefreshSetup(ptrAtProfileFragment) {
            viewModel.loadData()
        }

        viewModel.pullToRefreshActiveLiveData.observe(viewLifecycleOwner, Observer { refreshing ->
            ptrAtProfileFragment.isRefreshing = refreshing
        })
    }

    private fun setupWeightAndWaistStatisticsButton() {
        weightAndWaistStatsButtonAtProfileFragment.setOnClickListener { _ ->
            openWeightAndWaistStatistics()
        }
    }

    private fun setupActivityLoggingStatisticsButton() {
        activityLoggingStatsButtonAtProfileFragment.setOnClickListener { _ ->
            openActivityLoggingStatistics()
        }
    }

    private fun setupFoodLoggingStatisticsButton() {
        foodLoggingStatsButtonAtProfileFragment.setOnClickListener { _ ->
            openFoodLoggingStatistics()
        }
    }

    private fun openSettings() {
        // If the fragment has no activity, navigation is skipped silently, whereas the
        // requireActivity calls further down throw in that case.
        activity?.let { activity ->
            SettingsActivity.start(
                activity,
                origin = EventOrigin.button("Profile action")
            )
        }
    }

    private fun openWeightAndWaistStatistics() {
        // Started with the fragment itself rather than with the hosting activity.
        StatisticsActivity.start(fragment = this)
    }

    private fun openActivityLoggingStatistics() {
        activity?.let { activity ->
            ActivityLoggingOverviewActivity.start(activity)
        }
    }

    private fun openFoodLoggingStatistics() {
        activity?.let { activity ->
            FoodLoggingOverviewActivity.start(activity)
        }
    }

    private fun openWeightPlanSummary() {
        // requireActivity throws if the fragment is not attached when the event arrives.
        val activity = requireActivity()
        WeightPlanActivity.start(activity, EventOrigin.button("Profile"))
    }

    private fun requestStartProgramCreation() {
        val activity = requireActivity()
        // Flags the plan as the initial one because this path is reached only from the
        // NewWeightPlanRequired event.
        StartWeightPlanActivity.start(
            activity,
            initialWeightPlan = true,
            origin = EventOrigin.button("Start first program")
        )
    }
}
