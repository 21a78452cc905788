package se.ixdazo.viktklubb.features.achievements.percentage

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
import se.ixdazo.viktklubb.features.achievements.PercentageGoalAchievement
import se.ixdazo.viktklubb.model.PartialGoals

class PercentageAchievementFragment : BaseComponentFragment() {

    /**
     * Activity-scoped, so it is shared with the other screens of the achievement flow.
     */
    val sharedViewModel: AchievementFlowViewModel by sharedViewModel()
    val viewModel: PercentageAchievementViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Achievement and event origin are always put by getInstance, so a missing one throws
        // here. Upcoming goal stays null when none was given or it was already achieved.
        viewModel.setInitialData(
            requireArguments().getParcelable(ARG_ACHIEVEMENT)!!,
            requireArguments().getParcelable(ARG_UPCOMING_GOAL),
            requireArguments().getBoolean(ARG_FINAL_GOAL_ACHIEVED)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            PercentageAchievementView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSpecialApiErrorObserver(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another page view. The origin
        // argument is required here too.
        viewModel.trackPageView(requireArguments().getParcelable(ARG_EVENT_ORIGIN)!!)
    }

    @Composable
    private fun PercentageAchievementView() {
        TransparentViewRoot {
            PercentageAchievementContent(
                viewModel.goalValueText,
                viewModel.bodyText,
                viewModel.leftAlignedBody,
                viewModel.actionButtonTitle,
                screenSizePreset = AchievementFlowScreenSizePreset()
            ) { sharedViewModel.onAchievementReviewed(viewModel.achievement) }
        }
    }

    companion object {

        private const val ARG_ACHIEVEMENT = "com.oblera.ship_achievement"
        private const val ARG_UPCOMING_GOAL = "com.oblera.ship_goal"
        private const val ARG_FINAL_GOAL_ACHIEVED = "com.oblera.ship_final_goal_achieved"
        private const val ARG_EVENT_ORIGIN = "com.oblera.ship_event_origin"

        fun getInstance(
            achievement: PercentageGoalAchievement,
            upcomingGoal: PartialGoals.Goal?,
            finalGoalAchieved: Boolean,
            origin: EventOrigin
        ): PercentageAchievementFragment {
            return PercentageAchievementFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ACHIEVEMENT, achievement)
                    putBoolean(ARG_FINAL_GOAL_ACHIEVED, finalGoalAchieved)
                    putParcelable(ARG_EVENT_ORIGIN, origin)
                    // An upcoming goal that is already achieved is left out, so the "show next
                    // goal" button only appears for a goal still ahead.
                    if (upcomingGoal != null && !upcomingGoal.achieved) {
                        putParcelable(ARG_UPCOMING_GOAL, upcomingGoal)
                    }
                }
            }
        }
    }
}
