/*
 * Shows the getting-started step through data binding and, on each resume, tells the
 * activity-shared view model it is at step 4 and logs the screen name.
 */
package se.ixdazo.viktklubb.features.startweightplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.databinding.FragmentGettingStartedBinding

class GettingStartedFragment : BaseFragment() {

	val sharedViewModel by sharedViewModel<StartWeightPlanViewModel>()

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		return FragmentGettingStartedBinding.inflate(inflater).let { binding ->
			binding.apply {
				// Using the view lifecycle rather than the fragment's own keeps bound LiveData
				// observers from outliving a destroyed view.
				lifecycleOwner = viewLifecycleOwner
				viewModel = sharedViewModel
			}.root
		}
	}

	override fun onResume() {
		super.onResume()
		sharedViewModel.onStepResumed(4)
        sharedViewModel.trackScreen("getting started")
	}
}
