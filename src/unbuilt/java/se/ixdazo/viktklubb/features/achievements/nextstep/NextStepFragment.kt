package se.ixdazo.viktklubb.features.achievements.nextstep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.features.achievements.AchievementFlowScreenSizePreset
import se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel

class NextStepFragment : BaseFragment() {

    companion object {
        /**
         * A getter, not a stored value: each read builds a new fragment, so callers never share
         * one instance.
         */
        val instance: NextStepFragment get() = NextStepFragment()
    }

    /**
     * Scoped to the host activity, so plan choices made here reach the same view model the rest of
     * the achievement flow uses.
     */
    val sharedViewModel: AchievementFlowViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply { setContent { WhatNowView() } }

    @Composable
    private fun WhatNowView() {
        TransparentViewRoot {
            // Primary means keeping weight and secondary means losing it.
            WhatNowContent(
                onPrimaryPlanSelected = { sharedViewModel.onKeepWeightPlanSelected() },
                onSecondaryPlanSelected = { sharedViewModel.onLoseWeightPlanSelected() },
                screenSizePreset = AchievementFlowScreenSizePreset(),
            )
        }
    }
}
