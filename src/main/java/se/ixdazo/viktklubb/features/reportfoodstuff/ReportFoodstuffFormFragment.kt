/*
 * Shows the report form. It inflates its data-binding layout and binds it to the activity-scoped
 * ReportFoodstuffViewModel, which the activity seeds and the confirmation fragment also reads.
 */
package se.ixdazo.viktklubb.features.reportfoodstuff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.databinding.FragmentReportFoodstuffFormBinding

class ReportFoodstuffFormFragment : BaseFragment() {

    /**
     * sharedViewModel returns the host activity's instance, not a new one for this fragment.
     */
    val viewModel by sharedViewModel<ReportFoodstuffViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentReportFoodstuffFormBinding = FragmentReportFoodstuffFormBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }
}
