package se.ixdazo.viktklubb.features.achievements.partial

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
import se.ixdazo.viktklubb.features.achievements.GoalAchievement
import se.ixdazo.viktklubb.features.achievements.WeightGoalAchievement

class PartialAchievementFragment : BaseComponentFragment() {

    companion object {

        fun getInstance(
            achievement: WeightGoalAchievement,
            nextAchievement: GoalAchievement?,
            origin: EventOrigin,
        ): PartialAchievementFragment {
            // Data travels in arguments so it survives fragment recreation.
            return PartialAchievementFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("com.oblera.ship_achievement", achievement)
                    putParcelable("com.oblera.ship_event_origin", origin)
                    // The key is only written when a next achievement exists; reading a missing
                    // key yields null.
                    nextAchievement?.let { putParcelable("com.oblera.ship_next_achievement", it) }
                }
            }
        }
    }

    /**
     * Activity-scoped, so the review result reaches the flow that hosts this fragment.
     */
    val sharedViewModel by sharedViewModel<AchievementFlowViewModel>()

    val viewModel by viewModel<PartialAchievementViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The achievement is required: the non-null assertion throws if the fragment was created
        // without getInstance. The next achievement may be absent and then arrives as null.
        viewModel.setInitialData(
            requireArguments().getParcelable<WeightGoalAchievement>("com.oblera.ship_achievement")!!,
            requireArguments().getParcelable<GoalAchievement>("com.oblera.ship_next_achievement"),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PartialAchievementView()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSpecialApiErrorObserver(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, so a page view is tracked each time the screen returns to
        // the foreground, not only on first creation.
        val eventOrigin = requireArguments().getParcelable<EventOrigin>("com.oblera.ship_event_origin")!!
        viewModel.trackPageView(eventOrigin)
    }

    @Composable
    private fun PartialAchievementView() {
        TransparentViewRoot {
            PartialAchievementContent(
                viewModel.weightLostText,
                viewModel.bodyTextHtml,
                viewModel.actionButtonTitle,
                false,
                AchievementFlowScreenSizePreset(),
            ) {
                sharedViewModel.onAchievementReviewed(viewModel.achievement)
            }
        }
    }
}
