/*
 * Shows a list of weekdays for picking calorie-restricted days, inside a host activity whose view
 * model implements KcalRestrictedDaysSharedViewModel. When the view is created, the local view
 * model is seeded with the shared model's current days. Every later change to the local selection
 * is copied back into the shared LiveData, so the host sees each pick as it happens. The binding
 * gets both models, and each resume notifies the shared model and records the screen.
 */
package se.ixdazo.viktklubb.features.kcalrestricted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.databinding.FragmentKcalRestrictedDaysBinding
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanActivity
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel

class KcalRestrictedDaysFragment : BaseFragment() {
    private lateinit var binding: FragmentKcalRestrictedDaysBinding

    val viewModel: KcalRestrictedDaysViewModel by viewModel()
    /**
     * Resolved on first use, which happens in onCreateView, so the fragment must be attached to
     * its activity by then.
     */
    val sharedViewModel: KcalRestrictedDaysSharedViewModel by lazy {
        provideSharedViewModel()
    }

    // The shared view model comes from the hosting activity's scope
    private fun provideSharedViewModel(): KcalRestrictedDaysSharedViewModel {
        val parent = requireActivity()
        // Any host other than the two listed activities fails with an exception instead of
        // returning a model.
        return when {
            parent is StartWeightPlanActivity ->
                getSharedViewModel<StartWeightPlanViewModel>()
            parent is ChangeKcalRestrictedDaysActivity ->
                getSharedViewModel<ChangeKcalRestrictedDaysViewModel>()
            else -> throw IllegalAccessException(
                "${parent::class.java.simpleName} is not a proper parent." +
                    " It has to be an Activity with ViewModel that inherits from " +
                    "KcalRestrictedDaysSharedViewModel."
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentKcalRestrictedDaysBinding.inflate(inflater).apply {
        binding = this
        // A null shared value seeds the list with no days checked.
        val initialData = this@KcalRestrictedDaysFragment.sharedViewModel.kcalRestrictedDaysData.value ?: emptyList()
        this@KcalRestrictedDaysFragment.viewModel.setInitialData(initialData)
        // The observer is tied to the view lifecycle, so copying stops when the view is destroyed
        // and resumes with the next view.
        this@KcalRestrictedDaysFragment.viewModel.kcalRestrictedDaysData.observe(viewLifecycleOwner) {
            this@KcalRestrictedDaysFragment.sharedViewModel.kcalRestrictedDaysData.value = it
        }
        // Needed for the layout's LiveData bindings to update.
        lifecycleOwner = viewLifecycleOwner
        sharedViewModel = this@KcalRestrictedDaysFragment.sharedViewModel
        viewModel = this@KcalRestrictedDaysFragment.viewModel
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.onKcalRestrictedDaysFragmentResumed()
        sharedViewModel.trackKcalRestrictedDaysScreen()
    }

    private fun setupRecyclerView() {
        binding.daysRecyclerViewAtKcalRestrictedDaysFragment.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = WeekdaysAdapter()
        }
    }
}
