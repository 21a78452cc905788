package se.ixdazo.viktklubb.features.healthconsent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.databinding.FragmentHealthConsentBinding

/**
 * The health-consent flow's step 1: the consent text with consent and decline.
 */
class HealthConsentFragment : BaseFragment() {

    /**
     * Shared with HealthConsentActivity, which holds the flow's state.
     */
    val sharedViewModel: HealthConsentViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentHealthConsentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.sharedViewModel = sharedViewModel
        return binding.root
    }
}
