/*
 * Shows the plan-type step, which is step 0 of the same flow, binds its layout to the shared view
 * model, and reports the step plus a screen view on every resume.
 */
package se.ixdazo.viktklubb.features.startweightplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.databinding.FragmentWeightPlanTypeBinding

class WeightPlanTypeFragment : BaseFragment() {

    val sharedViewModel: StartWeightPlanViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentWeightPlanTypeBinding.inflate(inflater)
        // Using the view lifecycle stops bound observable data from updating the layout once the
        // fragment's view is destroyed, even if the fragment itself still exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.sharedViewModel = sharedViewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.onStepResumed(0)
        sharedViewModel.trackScreen("program type")
    }
}
