/*
 * Shows the user's own foodstuffs in a list and keeps it in step with a view model shared with the
 * host activity. Search text from the shared model drives the local model's search. Shared events
 * (field cleared, refresh request, created, updated, deleted) are routed to matching local model
 * calls. Events raised by the local model go back to the shared model, except a cleared-field
 * event, which scrolls the list to the top.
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
import se.ixdazo.viktklubb.core.FoodstuffSearchFieldCleared
import se.ixdazo.viktklubb.core.RequestFoodstuffsResultsRefresh
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.DefaultDataBindingAdapter
import se.ixdazo.viktklubb.core.view.SearchField
import se.ixdazo.viktklubb.databinding.FragmentUserFoodstuffsBinding

class UserFoodstuffsFragment: BaseFragment() {

    private lateinit var binding: FragmentUserFoodstuffsBinding

    val sharedViewModel: UserFoodViewModel by sharedViewModel()
    val viewModel: UserFoodstuffsViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout reads the local view model through data binding, so the binding must be set
        // before the view is returned.
        binding = FragmentUserFoodstuffsBinding.inflate(inflater).apply {
            viewModel = this@UserFoodstuffsFragment.viewModel
            // Binding to the view lifecycle stops layout observers when the view is destroyed,
            // even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupEventsObserver()
    }

    private fun setupRecyclerView() = with(binding.recyclerViewAtUserFoodstuffsFragment) {
        layoutManager = LinearLayoutManager(requireContext())
        setHasFixedSize(false)
        adapter = DefaultDataBindingAdapter()
    }

    private fun setupEventsObserver() {
        // Only a SearchField.Query.Value starts a search; any other query state is ignored here.
        sharedViewModel.queryData.observe(viewLifecycleOwner) { query ->
            (query as? SearchField.Query.Value)?.query?.let {
                viewModel.search(it)
            }
        }

        // Each branch marks the event handled before acting on it, and event types not listed are
        // left unhandled for other collectors.
        runEventsCollector(sharedViewModel) { event ->
            when (val content = event.peekContent()) {
                is FoodstuffSearchFieldCleared -> {
                    event.setHandled()
                    viewModel.onSearchCleared()
                }

                is RequestFoodstuffsResultsRefresh -> {
                    event.setHandled()
                    // A null query value gives a null term to refresh.
                    val searchTerm = sharedViewModel.queryData.value?.valueOrBlank
                    viewModel.refresh(searchTerm)
                }

                is FoodstuffCreated -> {
                    event.setHandled()
                    viewModel.addCreatedFoodstuff(content.foodstuff)
                }

                is FoodstuffUpdated -> {
                    event.setHandled()
                    viewModel.updateFoodstuff(content.foodstuff)
                }

                is FoodstuffDeleted -> {
                    event.setHandled()
                    viewModel.deleteFoodstuff(content.foodstuff)
                }
            }
        }

        // Events from the local model other than a cleared field are forwarded to the shared
        // model.
        runEventsCollector(viewModel) { event ->
            when (event.peekContent()) {
                is FoodstuffSearchFieldCleared -> {
                    event.setHandled()
                    scrollToTop()
                }
                else -> sharedViewModel.passEvent(event)
            }
        }
    }

    private fun scrollToTop() = with(binding.recyclerViewAtUserFoodstuffsFragment) {
        // Waits 200 ms on the view's message queue, then smooth-scrolls to the first item.
        postDelayed({ smoothScrollToPosition(0) }, 200)
    }
}
