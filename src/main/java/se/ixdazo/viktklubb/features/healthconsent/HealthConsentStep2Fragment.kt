/*
 * Inflates the are-you-sure layout and binds it to the activity-scoped HealthConsentViewModel, so
 * its buttons act on the same flow state the activity follows for navigation.
 */
package se.ixdazo.viktklubb.features.healthconsent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.databinding.FragmentHealthConsentAreYouSureBinding

/**
 * The health-consent flow's step 2: asks whether the user really declines.
 */
class HealthConsentStep2Fragment : BaseFragment() {

    /**
     * Shared with HealthConsentActivity, which holds the flow's state.
     */
    val sharedViewModel: HealthConsentViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentHealthConsentAreYouSureBinding.inflate(inflater, container, false)
        // Uses the view's own lifecycle owner, so bindings stop with the view while the fragment
        // sits on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.sharedViewModel = sharedViewModel
        return binding.root
    }
}
