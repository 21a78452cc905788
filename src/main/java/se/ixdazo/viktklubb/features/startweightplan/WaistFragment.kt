/*
 * Shows the waist step of the start-weight-plan flow, binds its layout to the view model shared
 * with the other steps, and reports step 1 plus a screen view on every resume.
 */
package se.ixdazo.viktklubb.features.startweightplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.databinding.FragmentWaistBinding

class WaistFragment : BaseFragment() {

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so values entered here stay
     * visible to the other steps.
     */
    val sharedViewModel: StartWeightPlanViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentWaistBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = sharedViewModel

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.onStepResumed(1)
        sharedViewModel.trackScreen("waist")
    }
}
