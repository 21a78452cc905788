/*
 * Shows recipe search results in a list, using a per-fragment view model seeded with the shared
 * food-search view model's category. Query values from the shared view model start searches. Clear
 * and scroll events from the shared event stream reset or scroll the list. Events from this
 * fragment's view model are forwarded to the shared one. The binding must exist from onCreateView
 * before onViewCreated sets up the list and observers that use it.
 */
package se.ixdazo.viktklubb.features.search.food

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.core.RecipeSearchFieldCleared
import se.ixdazo.viktklubb.core.ScrollToPosition
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.DefaultDataBindingAdapter
import se.ixdazo.viktklubb.core.view.SearchField
import se.ixdazo.viktklubb.databinding.FragmentRecipeSearchResultsBinding

class RecipeSearchResultsFragment : BaseFragment() {

    val sharedViewModel: FoodSearchViewModel by sharedViewModel()
    val viewModel: RecipeSearchResultsViewModel by viewModel()
    private lateinit var binding: FragmentRecipeSearchResultsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The category is passed before the binding is inflated and bound, so the layout sees the
        // view model already seeded.
        viewModel.setInitialData(sharedViewModel.category)
        binding = FragmentRecipeSearchResultsBinding.inflate(inflater).apply {
            // Qualified so the fragment's view model is bound, not the binding's own property
            setViewModel(this@RecipeSearchResultsFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so the latest searches are reloaded
        // whenever the screen returns.
        viewModel.refreshLatestSearches()
    }

    private fun setupRecyclerView() = binding.recyclerViewAtRecipeSearchResultFragments.apply {
        layoutManager = LinearLayoutManager(requireContext())
        setHasFixedSize(false)
        adapter = DefaultDataBindingAdapter()
    }

    private fun setupEventsObserver() {
        // Only a Value query whose text is non-null starts a search. Any other query event is
        // ignored.
        sharedViewModel.queryData.observe(viewLifecycleOwner) { queryEvent ->
            when (queryEvent) {
                is SearchField.Query.Value -> queryEvent.query?.let(viewModel::search)
                else -> {
                }
            }
        }

        runEventsCollector(sharedViewModel) { stateFlowEvent ->
            when (val event = stateFlowEvent.peekContent()) {
                is RecipeSearchFieldCleared -> {
                    // Only the clear event is marked handled. A scroll event is just peeked and
                    // stays unhandled.
                    stateFlowEvent.setHandled()
                    viewModel.onSearchCleared()
                }
                is ScrollToPosition -> binding.recyclerViewAtRecipeSearchResultFragments.apply {
                    // The scroll is posted 300 ms later instead of run at once. It does nothing if
                    // the layout manager is null then.
                    postDelayed({ layoutManager?.scrollToPosition(event.position) }, 300L)
                }
            }
        }

        // Each event from this fragment's view model is passed unchanged to the shared view model.
        runEventsCollector(viewModel) { stateFlowEvent ->
            sharedViewModel.passEvent(stateFlowEvent)
        }
    }
}
