/*
 * Shows the diet-type step of the start-weight-plan flow. It binds its layout to the same
 * activity-shared view model the other step fragments use.
 */
package se.ixdazo.viktklubb.features.startweightplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.databinding.FragmentDietTypeBinding

class DietTypeFragment : BaseFragment() {
    val sharedViewModel by sharedViewModel<StartWeightPlanViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentDietTypeBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = sharedViewModel
        }.root
    }

    override fun onResume() {
        super.onResume()
        // On every resume it reports step 3 and tracks the screen, so navigating back to this page
        // makes it the current step again.
        sharedViewModel.onStepResumed(3)
        sharedViewModel.trackScreen("diet type")
    }
}
