/*
 * Shows the first partial goal step of the start weight plan flow. The goal data arrives as a
 * parcelable "model" argument and is handed to the local view model in onCreate. After that, the
 * layout binds both view models, and each resume reports step 4 and a screen view.
 */
package se.ixdazo.viktklubb.features.startweightplan.firstgoal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.databinding.FragmentFirstGoalOverviewBinding
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel

/**
 * This fragment displays the first partial goal
 */
class FirstGoalOverviewFragment : Fragment() {
    val sharedViewModel: StartWeightPlanViewModel by sharedViewModel()
    val viewModel: FirstGoalOverviewViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments were set, and the !! throws if the "model" entry
        // is missing, so this fragment must always be created with that argument. Doing this in
        // onCreate sets the data before onCreateView binds the view model to the layout.
        viewModel.setInitialData(requireArguments().getParcelable("model")!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentFirstGoalOverviewBinding
            .inflate(inflater).apply {
                lifecycleOwner = viewLifecycleOwner
                setSharedViewModel(this@FirstGoalOverviewFragment.sharedViewModel)
                setViewModel(this@FirstGoalOverviewFragment.viewModel)
            }.root
    }

    override fun onResume() {
        super.onResume()
        // This is reported on every resume, so the shared model's current step is correct after
        // navigating back to this screen.
        sharedViewModel.onStepResumed(4)
        sharedViewModel.trackScreen("first partial goal")
    }
}
