/*
 * Shows the final-goal overview step of the start-weight-plan flow. It binds its layout to the
 * activity-shared view model and extends Fragment directly rather than BaseFragment.
 */
package se.ixdazo.viktklubb.features.startweightplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.ixdazo.viktklubb.databinding.FragmentFinalGoalOverviewBinding

class FinalGoalOverviewFragment : Fragment() {
    val sharedViewModel by sharedViewModel<StartWeightPlanViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentFinalGoalOverviewBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            // The qualifier is needed because inside apply the bare name refers to the binding's
            // own variable, so an unqualified assignment would set it to itself.
            sharedViewModel = this@FinalGoalOverviewFragment.sharedViewModel
        }.root
    }

    override fun onResume() {
        super.onResume()
        // This step reports index 2, even though it is the third step fragment defined here.
        sharedViewModel.onStepResumed(2)
        sharedViewModel.trackScreen("final goal")
    }
}
