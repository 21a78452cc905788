/*
 * Shows the commonly logged recipes screen by inflating its data-binding layout and handing it two
 * view models: one shared with the host activity and one owned by the parent fragment. The layout
 * reads its state from these view models.
 */
package se.ixdazo.viktklubb.features.search.commonlylogged

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.databinding.FragmentCommonlyLoggedRecipesBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CommonlyLoggedRecipesFragment : BaseFragment() {
    val parentActivityViewModel: CommonlyLoggedViewModel by sharedViewModel()
    /**
     * Resolved lazily from the parent fragment's scope, so it is first touched in onCreateView,
     * when the parent fragment is attached.
     */
    val parentFragmentViewModel: CommonlyLoggedFoodViewModel by lazy { requireParentFragment().getViewModel() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCommonlyLoggedRecipesBinding.inflate(inflater).apply {
            // Uses the view's lifecycle so that layout observers stop when the view is destroyed,
            // even if the fragment itself lives on.
            lifecycleOwner = viewLifecycleOwner
            parentActivityViewModel = this@CommonlyLoggedRecipesFragment.parentActivityViewModel
            parentFragmentViewModel = this@CommonlyLoggedRecipesFragment.parentFragmentViewModel
        }
        return binding.root
    }
}
