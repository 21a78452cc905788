/*
 * Shows the upcoming-goal step of the achievement flow. getInstance packs a goal and a user
 * profile into the arguments bundle, and onCreate reads them back and hands them to this screen's
 * own view model. onCreateView then binds that view model, together with the flow view model
 * shared with other screens, to the inflated layout. The fragment must be created through
 * getInstance, or the argument reads in onCreate fail.
 */
package se.ixdazo.viktklubb.features.achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.databinding.FragmentUpcomingGoalBinding
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.UserProfile

class UpcomingGoalFragment : BaseFragment() {

    val sharedViewModel: AchievementFlowViewModel by sharedViewModel()
    val viewModel: UpcomingGoalViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes creation fail here if the fragment was built without these keys;
        // requireArguments throws if no bundle was set at all.
        val goal = requireArguments().getParcelable<PartialGoals.Goal>(EXTRA_SHIP_GOAL)!!
        val userProfile = requireArguments().getParcelable<UserProfile>(EXTRA_SHIP_USER_PROFILE)!!
        viewModel.setInitialData(goal, userProfile)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentUpcomingGoalBinding.inflate(inflater).also {
            it.viewModel = viewModel
            it.sharedViewModel = sharedViewModel
            // Binding to the view's lifecycle rather than the fragment's stops LiveData updates
            // once the view is destroyed, even if the fragment lives on.
            it.lifecycleOwner = viewLifecycleOwner
        }.root
    }

    companion object {
        private const val EXTRA_SHIP_GOAL = "com.oblera.ship_goal"
        private const val EXTRA_SHIP_USER_PROFILE = "com.oblera.ship_user_profile"

        /**
         * This is the only place that fills both keys read in onCreate.
         */
        fun getInstance(
            goal: PartialGoals.Goal, userProfile: UserProfile
        ) = UpcomingGoalFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_SHIP_GOAL, goal)
                putParcelable(EXTRA_SHIP_USER_PROFILE, userProfile)
            }
        }
    }
}
