/*
 * Shows the favourite-recipes list and runs its search from a search field held in a view model
 * shared with other screens. Query values from the shared model start searches on this fragment's
 * own model, and clear and refresh events flow down to it. Events that the own model raises flow
 * back up to the shared model, except a clear, which scrolls the list to the top.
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
import se.ixdazo.viktklubb.core.RecipeSearchFieldCleared
import se.ixdazo.viktklubb.core.RequestRecipesResultsRefresh
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.DefaultDataBindingAdapter
import se.ixdazo.viktklubb.core.view.SearchField
import se.ixdazo.viktklubb.databinding.FragmentFavouriteRecipesBinding

class FavouriteRecipesFragment : BaseFragment() {
    private lateinit var binding: FragmentFavouriteRecipesBinding

    /**
     * Scoped to the hosting activity, so other fragments there get the same instance.
     */
    val sharedViewModel: FavouritesViewModel by sharedViewModel()
    val viewModel: FavouriteRecipesViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFavouriteRecipesBinding.inflate(inflater)
        binding.viewModel = viewModel
        // Ties bound LiveData to the view's lifecycle, so the layout stops updating once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupEventsObserver()
    }

    private fun setupRecyclerView() {
        with(binding.recyclerViewAtFavouriteRecipesFragment) {
            layoutManager = LinearLayoutManager(requireContext())
            // Content changes may change the list's own size, so it is re-measured.
            setHasFixedSize(false)
            adapter = DefaultDataBindingAdapter()
        }
    }

    private fun setupEventsObserver() {
        sharedViewModel.queryData.observe(viewLifecycleOwner) {
            when (it) {
                is SearchField.Query.Value -> {
                    // Null queries and non-value query states start no search.
                    it.query?.let { query -> viewModel.search(query) }
                }
                else -> {
                    // no-op
                }
            }
        }
        runEventsCollector(sharedViewModel) {
            when {
                (it.peekContent() is RecipeSearchFieldCleared) -> {
                    it.setHandled()
                    viewModel.onSearchCleared()
                }
                (it.peekContent() is RequestRecipesResultsRefresh) -> {
                    it.setHandled()
                    viewModel.loadData(false)
                }
            }
        }
        // observe self (viewModel)
        runEventsCollector(viewModel) {
            // Every event other than a clear is forwarded to the shared model, so its observers
            // also see it.
            when {
                (it.peekContent() is RecipeSearchFieldCleared) -> {
                    it.setHandled()
                    scrollToTop()
                }
                else -> sharedViewModel.passEvent(it)
            }
        }
    }

    private fun scrollToTop() {
        with(binding.recyclerViewAtFavouriteRecipesFragment) {
            // Posted on the view's queue to run 200 ms later, not at once.
            postDelayed({ smoothScrollToPosition(0) }, 200L)
        }
    }
}
