package se.ixdazo.viktklubb.features.achievements.final_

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
import se.ixdazo.viktklubb.features.achievements.share.ShareProgressPreviewActivity

/**
 * Expects arguments built by getInstance; the achievement and event origin are read with !! and
 * throw if absent.
 */
class FinalAchievementFragment : BaseComponentFragment() {

    /**
     * Activity-scoped, so the review result and the program's total weight lost come from the
     * whole achievement flow, not this screen.
     */
    val sharedViewModel: AchievementFlowViewModel by sharedViewModel()
    val viewModel: FinalAchievementViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val achievement = requireArguments().getParcelable<WeightGoalAchievement>(
            "com.oblera.ship_achievement"
        )!!
        val nextAchievement = requireArguments().getParcelable<GoalAchievement>(
            "com.oblera.ship_next_achievement"
        )
        // Runs in onCreate so the view model's lateinit achievement is set before composition and
        // before onResume tracks the page; it runs again after recreation.
        viewModel.setInitialData(
            achievement,
            nextAchievement
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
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
        // Fires on every resume, so returning from the share screen logs another page view.
        viewModel.trackPageView(requireArguments().getParcelable<EventOrigin>("com.oblera.ship_event_origin")!!)
    }

    @Composable
    private fun PartialAchievementView() = TransparentViewRoot {
        // The view model's texts are Compose state, so this content recomposes whenever
        // setInitialData replaces them.
        FinalAchievementContent(
            weightLostText = viewModel.weightLostText,
            bodyTextHtml = viewModel.bodyTextHtml,
            actionButtonTitle = viewModel.actionButtonTitle,
            sizePreset = AchievementFlowScreenSizePreset(),
            onAction = { sharedViewModel.onAchievementReviewed(viewModel.achievement) },
            onShare = {
                ShareProgressPreviewActivity.start(
                    requireActivity(),
                    viewModel.achievement,
                    sharedViewModel.totalWeightLostDuringProgram,
                    EventOrigin.button("Share @ Final goal")
                )
            }
        )
    }

    companion object {
        /**
         * These keys must match the ones read in onCreate and onResume. A null nextAchievement is
         * stored and later read back as null.
         */
        fun getInstance(
            achievement: WeightGoalAchievement,
            nextAchievement: GoalAchievement?,
            origin: EventOrigin
        ): FinalAchievementFragment {
            return FinalAchievementFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("com.oblera.ship_achievement", achievement)
                    putParcelable("com.oblera.ship_next_achievement", nextAchievement)
                    putParcelable("com.oblera.ship_event_origin", origin)
                }
            }
        }
    }
}
