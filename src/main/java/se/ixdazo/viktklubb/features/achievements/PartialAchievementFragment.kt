/*
 * Shows one completed achievement as a screen in the achievement flow. getInstance packs the
 * completed achievement, an optional next achievement and a first-goal flag into the arguments.
 * onCreate reads them back and hands them to PartialAchievementViewModel. onCreateView then binds
 * that view model, together with the flow-wide AchievementFlowViewModel, to the layout. The
 * fragment has to be built through getInstance, because onCreate demands arguments holding a
 * completed achievement.
 */
package se.ixdazo.viktklubb.features.achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.databinding.FragmentPartialAchievementBinding
import se.ixdazo.viktklubb.model.MeasurementResult

class PartialAchievementFragment : BaseFragment() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so StayStrongFragment gets the same
     * instance.
     */
    val sharedViewModel: AchievementFlowViewModel by sharedViewModel()
    val viewModel: PartialAchievementViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if the arguments lack the completed achievement.
        val achievement: MeasurementResult = requireArguments().getParcelable(EXTRA_COMPLETED_ACHIEVEMENT)!!
        // This is null whenever getInstance got no next achievement, because the key is then never
        // written.
        val nextAchievement: MeasurementResult? = requireArguments().getParcelable(EXTRA_NEXT_ACHIEVEMENT)
        // getBoolean gives false if the key is absent.
        val firstGoal: Boolean = requireArguments().getBoolean(EXTRA_FIRST_GOAL)
        // This runs before onCreateView, so the texts are set before binding reads them.
        viewModel.setInitialData(achievement, nextAchievement, firstGoal)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPartialAchievementBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.sharedViewModel = sharedViewModel
        // Tying bindings to the view lifecycle stops LiveData updates once the view is destroyed,
        // even though the fragment may still exist.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    companion object {

        fun getInstance(achievement: MeasurementResult, nextAchievement: MeasurementResult?, firstGoal: Boolean) = PartialAchievementFragment().apply {
            val args = Bundle()
            args.putParcelable(PartialAchievementFragment.EXTRA_COMPLETED_ACHIEVEMENT, achievement)
            args.putBoolean(PartialAchievementFragment.EXTRA_FIRST_GOAL, firstGoal)
            nextAchievement?.let {
                args.putParcelable(PartialAchievementFragment.EXTRA_NEXT_ACHIEVEMENT, it)
            }
            arguments = args
        }

        const val EXTRA_COMPLETED_ACHIEVEMENT = "com.oblera.ship_achievement"
        const val EXTRA_NEXT_ACHIEVEMENT = "com.oblera.ship_next_achievement"
        const val EXTRA_FIRST_GOAL = "com.oblera.ship_first_goal"
    }
}
