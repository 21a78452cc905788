/*
 * Shows the weight-loss pace choice inside either of two host activities, whose view models serve
 * as the shared GoalPaceSharedViewModel. onCreate hands the fragment's own view model the
 * parcelled GoalPaceModel and an optional starting pace from the arguments. onCreateView binds the
 * layout to both view models and copies pace levels, the selected level, the initial pace and
 * events from the fragment's view model into the shared one. Only the dietician-advice event is
 * handled here, by opening a dialog.
 */
package se.ixdazo.viktklubb.features.goal.pace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.GoalPaceDieticianAdviceClicked
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackWrongInitialPaceError
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.databinding.FragmentGoalPaceBinding
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanActivity
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel
import timber.log.Timber

class GoalPaceFragment : Fragment() {
    val viewModel: GoalPaceViewModel by viewModel()
    /**
     * Lazy because requireActivity only works once the fragment is attached; first touched in
     * onCreateView.
     */
    val sharedViewModel: GoalPaceSharedViewModel by lazy { provideSharedViewModel() }
    private val tracking: Tracking by inject()
    /**
     * Plain field, not saved in the bundle, so a recreated fragment runs the check again.
     */
    private var preselectedLevelChecked = false

    /**
     * Any host other than the two known activities throws, so the fragment cannot be shown
     * elsewhere.
     */
    private fun provideSharedViewModel(): GoalPaceSharedViewModel {
        val parentActivity = requireActivity()
        return if (parentActivity is StartWeightPlanActivity) {
            getSharedViewModel<StartWeightPlanViewModel>()
        } else if (parentActivity is ChangeGoalPaceActivity) {
            getSharedViewModel<ChangeGoalPaceActivityViewModel>()
        } else {
            throw IllegalAccessException("${parentActivity.javaClass.simpleName} is not a proper parent. It has to be an Activity with ViewModel that inherits from GoalPaceSharedViewModel.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0f marks "no pace": a missing key or a stored 0 both give null, while 0.5 passes through
        // as 0.5.
        val initialPaceFromShipInKgPerWeek: Float? = requireArguments()
            .getFloat("com.oblera.ship_pace_kg_per_week", 0f)
            .takeIf { it != 0f }
        viewModel.setInitialData(
            requireArguments().getParcelable("lose_weight_pace_model"),
            initialPaceFromShipInKgPerWeek,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentGoalPaceBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.sharedViewModel = sharedViewModel
        // Each observer copies the latest value into the shared model while the view lifecycle is
        // active.
        viewModel.paceLevelsData.observe(viewLifecycleOwner) { paceLevels ->
            sharedViewModel.paceLevelsData.value = paceLevels
        }
        viewModel.paceLevelData.observe(viewLifecycleOwner) { paceLevel ->
            Timber.d("Pace level selected: $paceLevel")
            sharedViewModel.paceLevelData.value = paceLevel
        }
        runEventsCollector(viewModel) {
            // peekContent inspects the event; every other event goes unchanged to the shared
            // model.
            if (it.peekContent() is GoalPaceDieticianAdviceClicked) {
                displayDieticianAdvice()
            } else {
               sharedViewModel.passEvent(it)
            }
        }
        viewModel.initialPaceData.observe(viewLifecycleOwner) {
            sharedViewModel.initialPaceData.value = it
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.onGoalPaceFragmentResumed()
        sharedViewModel.trackGoalPaceScreen()

        // Check the preselected pace level once, shortly after the view is shown
        if (!preselectedLevelChecked) {
            // If the view is null nothing is posted and the flag stays false, so the next resume
            // tries again.
            view?.postDelayed({
                // With no level selected after 100 ms nothing is tracked, yet the flag is still
                // set.
                sharedViewModel.paceLevelData.value?.let {
                    Timber.d("Preselected level: ${sharedViewModel.paceLevelData.value}")
                    if (!it.recommendedInitialPace) {
                        tracking.trackWrongInitialPaceError(it)
                    }
                }
                preselectedLevelChecked = true
            }, 100)
        }
    }

    private fun displayDieticianAdvice() {
        MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialog)
            .setTitle(R.string.label_about_weight_loss_pace_title)
            .setMessage(R.string.label_about_weight_loss_pace)
            .setNegativeButton(R.string.action_ok, null)
            .create()
            .show()
    }
}
