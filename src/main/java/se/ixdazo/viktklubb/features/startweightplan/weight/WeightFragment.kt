/*
 * Handles the weight step of the start-plan flow. On creation it passes weight, height and plan
 * type from its arguments into its own view model. It then forwards each weight value and every
 * event from that model to the view model it shares with the other steps, and binds both models to
 * the layout. On resume it reports itself as step 1 and tracks the screen.
 */
package se.ixdazo.viktklubb.features.startweightplan.weight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.databinding.FragmentWeightBinding
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel
import se.ixdazo.viktklubb.model.WeightPlanType

class WeightFragment : BaseFragment() {

    val sharedViewModel by sharedViewModel<StartWeightPlanViewModel>()
    val viewModel: WeightViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getFloat and getInt return 0 when the key is absent, but a missing planType makes the !!
        // throw.
        val weight = requireArguments().getFloat("weight")
        val height = requireArguments().getInt("height")
        val planType = requireArguments().getParcelable<WeightPlanType>("planType")!!
        viewModel.setInitialData(weight, height, planType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again when it is recreated.
        setupEventsObserver()

        // Keeps the shared model's weight equal to this step's current value.
        viewModel.weightKgData.observe(viewLifecycleOwner) {
            sharedViewModel.weightKgData.value = it
        }

        return FragmentWeightBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            sharedViewModel = this@WeightFragment.sharedViewModel
            viewModel = this@WeightFragment.viewModel
        }.root
    }

    private fun setupEventsObserver() {
        runEventsCollector(viewModel) { event ->
            sharedViewModel.passEvent(event)
        }
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.onStepResumed(1)
        sharedViewModel.trackScreen("weight")
    }
}
