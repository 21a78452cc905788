/*
 * Shows the goal weight step through data binding on the activity-shared view model; each resume
 * marks step 2, sets the toolbar title and logs the screen.
 */
package se.ixdazo.viktklubb.features.startweightplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.databinding.FragmentGoalWeightBinding

class GoalWeightFragment : BaseFragment() {

    val sharedViewModel by sharedViewModel<StartWeightPlanViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentGoalWeightBinding.inflate(inflater).let { binding ->
            binding.apply {
                lifecycleOwner = viewLifecycleOwner
                viewModel = sharedViewModel
            }.root
        }
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.onStepResumed(2)
        // Written on every resume so the shared toolbar shows this step's title again after
        // returning from another step; the text comes from string resources, so it follows the
        // app's locale.
        sharedViewModel.toolbarTitleData.value = getString(R.string.screen_title_start_program_goal_weight)
        sharedViewModel.trackScreen("weight goal")
    }
}
