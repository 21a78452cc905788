/*
 * Shows the cardio activity search results: the data-binding layout is bound to this fragment's
 * own view model, and a vertical list is set up once the view exists. The shared activity search
 * view model, taken from the host with Koin, feeds it: each query value calls viewModel.search,
 * and a field-cleared event calls onSearchCleared. Every event from the fragment's own view model
 * is passed back up to the shared one.
 */
package se.ixdazo.viktklubb.features.search.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.core.CardioActivitySearchFieldCleared
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.DefaultDataBindingAdapter
import se.ixdazo.viktklubb.core.view.SearchField
import se.ixdazo.viktklubb.databinding.FragmentCardioActivitySearchResultsBinding

class CardioActivitySearchResultsFragment : BaseFragment() {

    private lateinit var binding: FragmentCardioActivitySearchResultsBinding
    val sharedViewModel: ActivitySearchViewModel by sharedViewModel()
    val viewModel: CardioActivitySearchResultsViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCardioActivitySearchResultsBinding.inflate(inflater).apply {
            viewModel = this@CardioActivitySearchResultsFragment.viewModel
            // The view lifecycle owner lets the layout's LiveData bindings update until the view
            // is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupEventsObserver()
    }

    private fun setupRecyclerView() {
        with(binding.recyclerViewAtCardioActivitySearchResultsFragment) {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(false)
            adapter = DefaultDataBindingAdapter()
        }
    }

    private fun setupEventsObserver() {
        sharedViewModel.queryData.observe(viewLifecycleOwner) { queryValue ->
            if (queryValue is SearchField.Query.Value) {
                // Other query states and a null query start no search.
                queryValue.query?.let(viewModel::search)
            }
        }

        runEventsCollector(sharedViewModel) { event ->
            when (event.peekContent()) {
                is CardioActivitySearchFieldCleared -> {
                    // The event is marked handled before the results are reset.
                    event.setHandled()
                    viewModel.onSearchCleared()
                }
            }
        }

        // Events are passed on unfiltered.
        runEventsCollector(viewModel) { event ->
            sharedViewModel.passEvent(event)
        }
    }
}
