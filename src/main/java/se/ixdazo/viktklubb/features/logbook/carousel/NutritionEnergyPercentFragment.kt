/*
 * Hosts a Compose card inside a fragment view. It renders nutritionEnergyPercentState through the
 * shared NutritionInfoContent card, reading a LogbookViewModel owned by the parent fragment.
 */
package se.ixdazo.viktklubb.features.logbook.carousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import org.koin.androidx.viewmodel.ViewModelOwner
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.extensions.sharedViewModel
import se.ixdazo.viktklubb.features.logbook.LogbookViewModel

/**
 * Third page of the logbook carousel: each macronutrient's share of the day's energy with its
 * intake status, from the parent LogbookFragment's LogbookViewModel.
 */
class NutritionEnergyPercentFragment : BaseFragment() {
    /**
     * Scoped to the parent fragment, so this fragment must be attached as a child.
     * requireParentFragment throws otherwise.
     */
    val sharedViewModel: LogbookViewModel by sharedViewModel(owner = { ViewModelOwner.from(requireParentFragment()) })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the view tree's lifecycle, so it follows the fragment's
        // view rather than the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ShipTheme {
                NutritionInfoContent(sharedViewModel.nutritionEnergyPercentState)
            }
        }
    }
}
