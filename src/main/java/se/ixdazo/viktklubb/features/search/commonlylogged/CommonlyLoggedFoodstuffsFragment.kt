/*
 * Provides one pager page that has no logic of its own and only binds its layout to two view
 * models. One view model is shared with the hosting activity, and the other belongs to the parent
 * CommonlyLoggedFoodFragment, so the page shows state that the parent's search and events also
 * drive.
 */
package se.ixdazo.viktklubb.features.search.commonlylogged

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.databinding.FragmentCommonlyLoggedFoodstuffsBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CommonlyLoggedFoodstuffsFragment : BaseFragment() {
    // region ViewModels
    val parentActivityViewModel by sharedViewModel<CommonlyLoggedViewModel>()

    /**
     * Lazy, so the parent lookup runs on first use in onCreateView, when the fragment is already
     * attached to its parent.
     */
    val parentFragmentViewModel by lazy { requireParentFragment().getViewModel<CommonlyLoggedFoodViewModel>() }
    // endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCommonlyLoggedFoodstuffsBinding.inflate(inflater).apply {
            // The view lifecycle ends LiveData observation when this page's view is destroyed.
            this.lifecycleOwner = viewLifecycleOwner
            this.parentActivityViewModel = this@CommonlyLoggedFoodstuffsFragment.parentActivityViewModel
            this.parentFragmentViewModel = this@CommonlyLoggedFoodstuffsFragment.parentFragmentViewModel
        }
        return binding.root
    }
}
