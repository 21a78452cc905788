package se.ixdazo.viktklubb.features.achievements.upcoming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.fragment.BaseComponentFragment
import se.ixdazo.viktklubb.features.achievements.AchievementFlowScreenSizePreset
import se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel
import se.ixdazo.viktklubb.features.achievements.WeightGoalAchievement
import se.ixdazo.viktklubb.features.achievements.share.ShareProgressPreviewActivity
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.UserProfile

/**
 * Fragment for upcoming goal step in flow.
 */
class UpcomingGoalFragment : BaseComponentFragment() {

    val sharedViewModel: AchievementFlowViewModel by sharedViewModel()
    val viewModel: UpcomingGoalViewModel by viewModel()

    companion object {
        // Bundle keys shared by getInstance and onCreate; if one side changes, the non-null reads
        // in onCreate throw.
        private const val ARG_UPCOMING_GOAL = "com.oblera.ship_goal"
        private const val ARG_ACHIEVED_WEIGHT_GOAL = "com.oblera.ship_achieved_goal"
        private const val ARG_USER_PROFILE = "com.oblera.ship_user_profile"
        private const val ARG_EVENT_ORIGIN = "com.oblera.ship_event_origin"

        fun getInstance(
            upcomingGoal: PartialGoals.Goal,
            achievedGoal: WeightGoalAchievement,
            userProfile: UserProfile,
            origin: EventOrigin
        ): UpcomingGoalFragment {
            // All four arguments are required, because onCreate reads each one with !! and crashes
            // if it is missing.
            return UpcomingGoalFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_UPCOMING_GOAL, upcomingGoal)
                    putParcelable(ARG_ACHIEVED_WEIGHT_GOAL, achievedGoal)
                    putParcelable(ARG_USER_PROFILE, userProfile)
                    putParcelable(ARG_EVENT_ORIGIN, origin)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate, which runs before onCreateView, so the view model is seeded before
        // composition calls its getters.
        val upcomingGoal = requireArguments().getParcelable<PartialGoals.Goal>(ARG_UPCOMING_GOAL)!!
        val achievedWeightGoal: WeightGoalAchievement =
            requireArguments().getParcelable(ARG_ACHIEVED_WEIGHT_GOAL)!!
        val userProfile = requireArguments().getParcelable<UserProfile>(ARG_USER_PROFILE)!!
        val origin: EventOrigin = requireArguments().getParcelable(ARG_EVENT_ORIGIN)!!

        // recommendedKcalStatusTrend comes from the activity-scoped shared view model, not from
        // this fragment's arguments.
        viewModel.setInitialData(
            upcomingGoal,
            sharedViewModel.recommendedKcalStatusTrend,
            achievedWeightGoal,
            userProfile,
            origin
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code with no layout XML; all content comes from NextGoalView.
        return ComposeView(requireContext()).apply {
            setContent {
                NextGoalView()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSpecialApiErrorObserver(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the share activity is tracked as another page
        // view.
        viewModel.trackPageView()
    }

    @Composable
    private fun NextGoalView() {
        TransparentViewRoot {
            // The texts are read from the view model when composition runs, so they depend on
            // setInitialData having run first.
            NextGoalContent(
                bodyText = viewModel.getBodyText(),
                nextGoalTextGroupTitle = viewModel.getNextGoalTextGroupTitle(),
                nextGoalTextGroupBody = viewModel.getNextGoalTextGroupBody(),
                paceTextGroupTitle = viewModel.getPaceTextGroupTitle(),
                paceTextGroupBody = viewModel.getPaceTextGroupBody(),
                onReviewClicked = { sharedViewModel.onUpcomingGoalReviewed() },
                onShareProgressClicked = {
                    ShareProgressPreviewActivity.start(
                        requireActivity(),
                        viewModel.achievedWeightGoal,
                        sharedViewModel.totalWeightLostDuringProgram,
                        EventOrigin.button("Share @ Upcoming goal")
                    )
                },
                screenSizePreset = AchievementFlowScreenSizePreset()
            )
        }
    }
}
