/*
 * Shows the height step through data binding on the activity-shared view model, and on each resume
 * marks step 1 and logs the screen name.
 */
package se.ixdazo.viktklubb.features.startweightplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.databinding.FragmentHeightBinding

class HeightFragment : BaseFragment() {

    val sharedViewModel by sharedViewModel<StartWeightPlanViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding gets the shared view model, so the layout's expressions read and write the
        // same state that the other steps use.
        return FragmentHeightBinding.inflate(inflater).let { binding ->
            binding.apply {
                lifecycleOwner = viewLifecycleOwner
                viewModel = sharedViewModel
            }.root
        }
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.onStepResumed(1)
        sharedViewModel.trackScreen("height")
    }
}
