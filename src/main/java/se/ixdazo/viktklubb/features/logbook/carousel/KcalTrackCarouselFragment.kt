/*
 * Builds the view for the calorie-tracking page of the logbook carousel from a data-bound layout.
 * The layout is bound to the LogbookViewModel that the parent fragment owns, so this page reads
 * the same state as every fragment that resolves the view model from that owner.
 */
package se.ixdazo.viktklubb.features.logbook.carousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ViewModelOwner
import se.ixdazo.viktklubb.core.extensions.sharedViewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.databinding.FragmentLogbookKcalTrackBinding
import se.ixdazo.viktklubb.features.logbook.LogbookViewModel

class KcalTrackCarouselFragment : BaseFragment() {
    /**
     * This is resolved lazily. requireParentFragment throws if there is no parent fragment, so the
     * first access must happen while this fragment is nested in one.
     */
    val sharedViewModel: LogbookViewModel by sharedViewModel(owner = { ViewModelOwner.from(requireParentFragment()) })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentLogbookKcalTrackBinding.inflate(inflater).apply {
            // The binding follows the view's lifecycle rather than the fragment's, so bound
            // updates stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            sharedViewModel = this@KcalTrackCarouselFragment.sharedViewModel
        }

        return binding.root
    }
}
