/*
 * Hosts the grams-per-macronutrient card in a fragment through a ComposeView, reading
 * nutritionMassState from the parent fragment's LogbookViewModel. NutritionInfoContent is shared
 * with NutritionEnergyPercentFragment: each fragment passes its own StateValue, and the card draws
 * whatever that state currently holds. Both fragments therefore show the same card layout and
 * differ only in which state of the shared view model they read.
 */
package se.ixdazo.viktklubb.features.logbook.carousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import org.koin.androidx.viewmodel.ViewModelOwner
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.extensions.sharedViewModel
import se.ixdazo.viktklubb.features.logbook.LogbookViewModel
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.MacronutrientsIntakeStatusesCard

/**
 * Fourth page of the logbook carousel: the grams of each macronutrient eaten that day with their
 * intake status, from the parent LogbookFragment's LogbookViewModel.
 */
class NutritionMassFragment : BaseFragment() {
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
        // The composition is disposed when the view tree's lifecycle is destroyed, so it follows
        // the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ShipTheme {
                NutritionInfoContent(sharedViewModel.nutritionMassState)
            }
        }
    }
}

/**
 * The carousel card of the two nutrition pages. It stays empty until the day is loaded.
 */
@Composable
internal fun NutritionInfoContent(state: StateValue<NutritionInfoUIModel>) {
    // The fixed height from logbook_carousel_height and the rounded background are drawn even with
    // no value, so the card keeps its size while the day loads.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.logbook_carousel_height))
            .background(Colors.backgroundLightSolid(), RoundedCornerShape(Dimens.cornerRadius20)),
        contentAlignment = Alignment.Center
    ) {
        // Recomposes when the state gains a value. namesAndValues and intakeStatuses are passed on
        // unchanged.
        state.valueOrNull?.let {
            MacronutrientsIntakeStatusesCard(
                namesAndValues = it.namesAndValues,
                intakeStatuses = it.intakeStatuses
            )
        }
    }
}
