/*
 * Shows the final achievement screen for one MeasurementResult. getInstance stores the result in
 * the fragment's arguments, and onCreate reads it back and hands it to FinalAchievementViewModel.
 * onCreateView then inflates a data-binding layout bound to that view model and to the
 * AchievementFlowViewModel shared through the host activity. Because onCreate requires the
 * argument, the fragment must be created through getInstance.
 */
package se.ixdazo.viktklubb.features.achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.databinding.FragmentFinalAchievementBinding
import se.ixdazo.viktklubb.model.MeasurementResult

class FinalAchievementFragment : BaseFragment() {

    // region Shared
    val sharedViewModel: AchievementFlowViewModel by sharedViewModel()
    // endregion

    // region ViewModel
    val viewModel: FinalAchievementViewModel by viewModel()
    // endregion

    // region LifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments were set, and !! throws if the key is missing.
        // Running this in onCreate means the header text is ready before the binding first reads
        // it.
        viewModel.setInitialData(requireArguments().getParcelable(ARG_ACHIEVEMENT)!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentFinalAchievementBinding.inflate(inflater).run {
            viewModel = this@FinalAchievementFragment.viewModel
            sharedViewModel = this@FinalAchievementFragment.sharedViewModel
            // LiveData in the binding is observed only while the view exists. Updates stop when
            // the view is destroyed, even if the fragment itself remains.
            lifecycleOwner = viewLifecycleOwner
            root
        }
    }
    // endregion

    // region Companion
    companion object {
        private const val ARG_ACHIEVEMENT = "com.oblera.ship_achievement"

        fun getInstance(achievement: MeasurementResult) = with(FinalAchievementFragment()) {
            arguments = Bundle().apply {
                putParcelable(ARG_ACHIEVEMENT, achievement)
            }
            this
        }
    }
    // endregion
}
