/*
 * Shows the acceptable-weight-delta step of the start weight plan flow. It binds a screen-local
 * view model and the activity-scoped plan view model into the layout. While the view exists, the
 * local pace level and delta are copied into the shared model. Each resume reports step 2 and a
 * screen view.
 */
package se.ixdazo.viktklubb.features.startweightplan.acceptabledelta

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.databinding.FragmentAcceptableWeightDeltaBinding
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel

/**
 * This fragment passes the chosen pace level and acceptable weight delta to the shared view model
 */
class AcceptableWeightDeltaFragment : Fragment() {
    /**
     * Koin's sharedViewModel resolves the instance owned by the host activity, so every step of
     * the flow reads and writes the same object.
     */
    val sharedViewModel: StartWeightPlanViewModel by sharedViewModel()
    val viewModel: AcceptableWeightDeltaViewModel by viewModel()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentAcceptableWeightDeltaBinding
            .inflate(inflater).apply {
                // This lets LiveData expressions in the layout refresh. It uses the view
                // lifecycle, as the observers below do, so nothing fires after the view is
                // destroyed.
                lifecycleOwner = viewLifecycleOwner
                setSharedViewModel(this@AcceptableWeightDeltaFragment.sharedViewModel)
                // Values flow only from the local model into the shared one, never back.
                setViewModel(this@AcceptableWeightDeltaFragment.viewModel)
                //Pass the pace level to the shared view model
                this@AcceptableWeightDeltaFragment.viewModel.paceLevel.observe(viewLifecycleOwner, { pace ->
                    this@AcceptableWeightDeltaFragment.sharedViewModel.paceLevelData.value = pace
                })
                //Pass the acceptable weight delta to the shared view model
                this@AcceptableWeightDeltaFragment.viewModel.acceptableWeightDelta.observe(viewLifecycleOwner, { delta ->
                    this@AcceptableWeightDeltaFragment.sharedViewModel.acceptableWeightDelta.value = delta
                })
            }.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from a later step, so the shared model
        // learns that step 2 is showing again.
        sharedViewModel.onStepResumed(2)
        sharedViewModel.trackScreen("weight warning")
    }
}
