/*
 * Runs one step of the weight-plan setup flow, where the user reviews the plan. Creation passes
 * two parcelable arguments to this screen's own view model, and the inflated layout is bound to
 * both that view model and the view model shared across the flow. Events from the screen's model
 * are forwarded to the shared one, and each resume reports the step and screen name to it.
 */
package se.ixdazo.viktklubb.features.startweightplan.planreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.databinding.FragmentWeightPlanReviewBinding
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel

class WeightPlanReviewFragment : Fragment() {

    val sharedViewModel: StartWeightPlanViewModel by sharedViewModel()

    val viewModel: WeightPlanReviewViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so the data is set before binding; the !! throws if either
        // argument is absent.
        viewModel.setInitialData(
            requireArguments().getParcelable("weight_plan_review_model")!!,
            requireArguments().getParcelable("start_program_origin")!!,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setupEventsObserver()
        val binding = FragmentWeightPlanReviewBinding.inflate(inflater)
        // Ties bound observers to the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.sharedViewModel = sharedViewModel
        binding.viewModel = viewModel
        return binding.root
    }

    private fun setupEventsObserver() {
        runEventsCollector(viewModel) {
            sharedViewModel.passEvent(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, including when returning to this step.
        sharedViewModel.onStepResumed(5)
        sharedViewModel.trackScreen("program overview")
    }
}
