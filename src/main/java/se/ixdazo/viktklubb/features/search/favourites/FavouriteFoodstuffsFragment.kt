/*
 * Shows the favourite foodstuffs list and links it to a view model shared with the hosting screen.
 * Search text from the shared model drives viewModel.search, and shared events trigger either a
 * reset or a reload. Events from this fragment's own model either scroll the list to the top, for
 * a cleared search, or are forwarded to the shared model. The recycler view is set up before any
 * observers are registered.
 */
package se.ixdazo.viktklubb.features.search.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.core.FoodstuffSearchFieldCleared
import se.ixdazo.viktklubb.core.RequestFoodstuffsResultsRefresh
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.DefaultDataBindingAdapter
import se.ixdazo.viktklubb.core.view.SearchField
import se.ixdazo.viktklubb.databinding.FragmentFavouriteFoodstuffsBinding

class FavouriteFoodstuffsFragment : BaseFragment() {

    private lateinit var binding: FragmentFavouriteFoodstuffsBinding

    /**
     * Koin's sharedViewModel scopes this instance to the hosting activity, so sibling fragments
     * see the same instance. viewModel below is private to this fragment.
     */
    val sharedViewModel: FavouritesViewModel by sharedViewModel()
    val viewModel: FavouriteFoodstuffsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavouriteFoodstuffsBinding.inflate(inflater).also {
            it.viewModel = viewModel
            // Using the view lifecycle stops bound LiveData updates once the fragment's view is
            // destroyed.
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler view is set up first, so a scroll triggered by an early event finds its
        // layout manager and adapter in place.
        setupRecyclerView()
        setupEventsObserver()
    }

    private fun setupRecyclerView() {
        binding.recyclerViewAtFavouriteFoodstuffsFragment.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(false)
            adapter = DefaultDataBindingAdapter()
        }
    }

    private fun setupEventsObserver() {
        // Only a Query.Value with non-null text starts a search. All other query states are
        // ignored here.
        sharedViewModel.queryData.observe(viewLifecycleOwner, { query ->
            if (query is SearchField.Query.Value) {
                query.query?.let { viewModel.search(it) }
            }
        })
        // Each event is inspected with peekContent and marked handled only when this fragment acts
        // on it. Any other event stays unhandled for other collectors of the shared model.
        runEventsCollector(sharedViewModel) {
            if (it.peekContent() is FoodstuffSearchFieldCleared) {
                it.setHandled()
                viewModel.onSearchCleared()
            } else if (it.peekContent() is RequestFoodstuffsResultsRefresh) {
                it.setHandled()
                viewModel.loadData(false)
            }
        }
        // Except for a cleared search, every event from this fragment's model is passed up
        // unchanged to the shared model.
        runEventsCollector(viewModel) {
            if (it.peekContent() is FoodstuffSearchFieldCleared) {
                it.setHandled()
                scrollToTop()
            } else {
                sharedViewModel.passEvent(it)
            }
        }
    }

    private fun scrollToTop() {
        with(binding.recyclerViewAtFavouriteFoodstuffsFragment) {
            // The scroll is posted to the RecyclerView and runs 200 ms later instead of at once.
            postDelayed({
                smoothScrollToPosition(0)
            }, 200)
        }
    }
}
