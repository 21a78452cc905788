/*
 * Shows the user's own recipes in a list and links a recipes view model owned by this fragment
 * with a view model shared with the hosting activity. Queries and events from the shared model go
 * into the recipes model. Events from the recipes model are either handled here or passed back to
 * the shared model. The binding is created in onCreateView, and the list and observers are set up
 * only after that, in onViewCreated.
 */
package se.ixdazo.viktklubb.features.search.useritems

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
import se.ixdazo.viktklubb.databinding.FragmentUserRecipesBinding

class UserRecipesFragment : BaseFragment() {

    private lateinit var binding: FragmentUserRecipesBinding

    val sharedViewModel by sharedViewModel<UserFoodViewModel>()

    val viewModel by viewModel<UserRecipesViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is lateinit and is assigned here. Every setup method reads it, so none of
        // them may run before onCreateView.
        binding = FragmentUserRecipesBinding.inflate(inflater)
        binding.viewModel = viewModel
        // Using the view's lifecycle ties bound data updates to the view's lifetime, not the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupEventsObserver()
    }

    private fun setupRecyclerView() {
        binding.recyclerViewAtUserRecipesFragment.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(false)
            adapter = DefaultDataBindingAdapter()
        }
    }

    private fun setupEventsObserver() {
        // Only a SearchField.Query.Value with a non-null query starts a search. Any other query
        // state is ignored.
        sharedViewModel.queryData.observe(viewLifecycleOwner, {
            (it as? SearchField.Query.Value)?.query?.let { viewModel.search(it) }
        })

        runEventsCollector(sharedViewModel) {
            // Each matching event is marked handled before the recipes model acts on it. Events of
            // any other type are left as they are.
            when {
                it.peekContent() is RecipeSearchFieldCleared -> {
                    it.setHandled()
                    viewModel.onSearchCleared()
                }
                it.peekContent() is RequestRecipesResultsRefresh -> {
                    it.setHandled()
                    viewModel.loadData(false)
                }
            }
        }

        runEventsCollector(viewModel) {
            when {
                // Only a cleared search field is handled here, by scrolling the list. Every other
                // event is forwarded to the shared model without being marked handled.
                it.peekContent() is RecipeSearchFieldCleared -> {
                    it.setHandled()
                    scrollToTop()
                }
                else -> sharedViewModel.passEvent(it)
            }
        }
    }

    private fun scrollToTop() {
        val recyclerView = binding.recyclerViewAtUserRecipesFragment
        // The scroll is posted to run 200 ms later on the list view, not at once.
        recyclerView.postDelayed({
            recyclerView.smoothScrollToPosition(0)
        }, 200)
    }
}
