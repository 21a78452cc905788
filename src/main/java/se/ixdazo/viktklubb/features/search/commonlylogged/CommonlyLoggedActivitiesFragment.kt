/*
 * Shows the commonly logged activities for a selected day and lets the user search them. The day
 * comes from the arguments set by newInstance and is passed to the fragment's own view model in
 * onCreate. Both view models are bound to the layout. Typed queries are pushed into queryData, and
 * training-session events from the view model start ManualTrainingSessionActivity. Hiding the
 * fragment clears the search field.
 */
package se.ixdazo.viktklubb.features.search.commonlylogged

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.core.LogTrainingRequestedWithTrainingSession
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.databinding.FragmentCommonlyLoggedActivitiesBinding
import se.ixdazo.viktklubb.features.logging.activity.ManualTrainingSessionActivity
import se.ixdazo.viktklubb.model.Date

public class CommonlyLoggedActivitiesFragment : BaseFragment() {
    /**
     * This view model is scoped to the host activity and shared with it, while viewModel below
     * belongs to this fragment alone.
     */
    public val parentActivityViewModel: CommonlyLoggedViewModel by
        sharedViewModel()

    public val viewModel: CommonlyLoggedActivitiesViewModel by viewModel()

    private lateinit var binding: FragmentCommonlyLoggedActivitiesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        // This throws if the fragment was created without arguments or without a day, which is why
        // it should be built through newInstance.
        viewModel.setInitialData(bundle.getParcelable<Date>(KEY_SELECTED_DAY)!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommonlyLoggedActivitiesBinding.inflate(inflater)
        // Using the view's lifecycle lets data-bound observers stop when the view is destroyed,
        // even though the fragment itself may outlive it.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.parentActivityViewModel = parentActivityViewModel
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEventsObserver()
        setupSearch()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Reset search when the fragment isn't visible
        if (hidden) {
            binding.searchViewAtCommonlyLoggedActivityFragment.clearSearch()
        }
    }

    private fun setupSearch() {
        // Each query emitted by the search view is written straight into queryData, and the view
        // model reacts to that value.
        binding.searchViewAtCommonlyLoggedActivityFragment.getQueryObservable().subscribe { query ->
            viewModel.queryData.value = query
        }
    }

    private fun setupEventsObserver() {
        runEventsCollector(viewModel) {
            // Only LogTrainingRequestedWithTrainingSession content starts the logging screen. Any
            // other content, or none at all, falls through the when without doing anything.
            when (val contentIfNotHandled = it.getContentIfNotHandled()) {
                is LogTrainingRequestedWithTrainingSession -> {
                    ManualTrainingSessionActivity.startWithPayload(
                        requireActivity(),
                        contentIfNotHandled
                    )
                }
            }
        }
    }

    public companion object {
        /**
         * This is the key under which newInstance stores the day and onCreate reads it back. The
         * two must match.
         */
        private const val KEY_SELECTED_DAY = "com.oblera.ship_selected_day"
        public fun newInstance(day: Date): CommonlyLoggedActivitiesFragment =
            CommonlyLoggedActivitiesFragment().apply {
                arguments = Bundle().apply { putParcelable(KEY_SELECTED_DAY, day) }
            }
    }
}
