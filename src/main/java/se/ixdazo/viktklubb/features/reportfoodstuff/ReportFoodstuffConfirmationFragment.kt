/*
 * Shows the confirmation step of the report flow. It inflates its data-binding layout and attaches
 * the ReportFoodstuffViewModel scoped to the host activity, so it sees the same state as the form
 * fragment.
 */
package se.ixdazo.viktklubb.features.reportfoodstuff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.databinding.FragmentReportFoodstuffConfirmationBinding

class ReportFoodstuffConfirmationFragment : BaseFragment() {

    val viewModel by sharedViewModel<ReportFoodstuffViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentReportFoodstuffConfirmationBinding = FragmentReportFoodstuffConfirmationBinding.inflate(inflater)
        // Tying bindings to the view lifecycle stops observers when the view is destroyed, even if
        // the fragment instance remains.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }
}
