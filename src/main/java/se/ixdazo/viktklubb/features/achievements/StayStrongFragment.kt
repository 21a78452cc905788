/*
 * Shows the stay-strong screen of the achievement flow. Its layout is bound only to the
 * activity-scoped AchievementFlowViewModel. It takes no arguments and has no view model of its
 * own, so getInstance just builds it.
 */
package se.ixdazo.viktklubb.features.achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.databinding.FragmentStayStrongBinding

class StayStrongFragment : BaseFragment() {

    /**
     * This is the same activity-scoped instance that PartialAchievementFragment binds.
     */
    val sharedViewModel: AchievementFlowViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentStayStrongBinding.inflate(inflater)
        binding.sharedViewModel = sharedViewModel
        // Using viewLifecycleOwner keeps LiveData bindings from outliving the view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    companion object {
        fun getInstance() = StayStrongFragment()
    }
}
