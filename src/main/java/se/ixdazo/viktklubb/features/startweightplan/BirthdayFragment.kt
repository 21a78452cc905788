/*
 * Shows the birthday step of the start-weight-plan flow. Its layout is bound to a view model
 * shared across the host activity.
 */
package se.ixdazo.viktklubb.features.startweightplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.databinding.FragmentBirthdayBinding

class BirthdayFragment : BaseFragment() {
    val sharedViewModel by sharedViewModel<StartWeightPlanViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentBirthdayBinding.inflate(inflater).apply {
            // Binding to the view lifecycle stops observed data from updating after the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = sharedViewModel
        }.root
    }

    override fun onResume() {
        super.onResume()
        // On every resume it reports step 1 and tracks the screen, so coming back to this page
        // marks it as current again.
        sharedViewModel.onStepResumed(1)
        sharedViewModel.trackScreen("birthday")
    }
}
