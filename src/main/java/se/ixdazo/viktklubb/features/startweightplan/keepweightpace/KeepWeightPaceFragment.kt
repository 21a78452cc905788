/*
 * Shows the keep-weight pace step of the start weight plan. In onCreate the fragment passes the
 * GoalPaceModel from its arguments to its own view model. Each pace level that view model
 * publishes is copied into the shared plan view model. Both view models are bound to the inflated
 * layout. setInitialData runs in onCreate, before the view starts observing.
 */
package se.ixdazo.viktklubb.features.startweightplan.keepweightpace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.databinding.FragmentKeepWeightPaceBinding
import se.ixdazo.viktklubb.features.goal.pace.GoalPaceModel
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel

class KeepWeightPaceFragment : BaseFragment() {

    val sharedViewModel: StartWeightPlanViewModel by sharedViewModel()
    val viewModel: KeepWeightPaceViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The "keep_weight_pace_model" argument is required, and !! throws if it is missing.
        viewModel.setInitialData(requireArguments().getParcelable<GoalPaceModel>("keep_weight_pace_model")!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // This observer is tied to viewLifecycleOwner, so forwarding to the shared view model
        // stops when the view is destroyed.
        viewModel.paceLevelData.observe(viewLifecycleOwner, Observer {
            sharedViewModel.paceLevelData.value = it
        })

        return FragmentKeepWeightPaceBinding.inflate(inflater).apply {
            this.lifecycleOwner = viewLifecycleOwner
            this.sharedViewModel = this@KeepWeightPaceFragment.sharedViewModel
            this.viewModel = this@KeepWeightPaceFragment.viewModel
        }.root
    }

    override fun onResume() {
        super.onResume()
        // The shared view model is told on every resume that step 3 is active, including when
        // returning from another screen.
        sharedViewModel.onStepResumed(3)
        sharedViewModel.trackScreen("keep weight review")
    }
}
