/*
 * Shows the gender step of the start weight plan as a data-bound layout backed by a view model
 * scoped to the host activity, so every step reads and writes the same instance.
 */
package se.ixdazo.viktklubb.features.startweightplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.databinding.FragmentGenderBinding

class GenderFragment : BaseFragment() {

    val sharedViewModel by sharedViewModel<StartWeightPlanViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentGenderBinding.inflate(inflater).let { binding ->
            binding.apply {
                lifecycleOwner = viewLifecycleOwner
                viewModel = sharedViewModel
            }.root
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports step 1 on each resume, including when the user navigates back to this screen.
        sharedViewModel.onStepResumed(1)
        sharedViewModel.trackScreen("gender")
    }
}
