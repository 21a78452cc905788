package se.ixdazo.viktklubb.features.search.food

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.Crossfade
import androidx.compose.ui.platform.ComposeView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.FoodstuffSearchFieldCleared
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.extensions.collectLatestValue
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.fragment.BaseComponentFragment
import se.ixdazo.viktklubb.core.view.SearchField
import se.ixdazo.viktklubb.features.error.ErrorInfo

class FoodstuffSearchResultsFragment : BaseComponentFragment() {

    private val sharedViewModel: FoodSearchViewModel by sharedViewModel()
    private val viewModel: FoodstuffSearchResultsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate, so it runs once per fragment instance rather than on each view
        // recreation.
        viewModel.setInitialData(sharedViewModel.category)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            ShipTheme {
                Crossfade(
                    viewModel.viewStateFlow.collectLatestValue()
                ) { viewState ->
                    if (viewState is ViewState.Error) {
                        ErrorInfo(viewState, javaClass.simpleName)
                    } else {
                        Content(
                            showLatestSearches = viewModel.showLatestSearches,
                            foodstuffResults = viewModel.searchResults,
                            latestResults = viewModel.latestSearchResults,
                            labelText = viewModel.createFoodLabelText,
                            genericFoodstuffControls = sharedViewModel.genericFoodstuffControls,
                            genericFoodstuffControlsVisible = viewModel.genericFoodstuffControlsVisible,
                            genericFoodstuffToggleChecked = viewModel.genericFoodstuffToggleChecked,
                            onGenericFoodstuffToggleCheckedChanged = viewModel::onGenericFoodstuffToggleCheckedChanged,
                            onFoodLabelClicked = viewModel::onCreateFoodClicked,
                            setFoodstuffSelectedResult = viewModel::onSearchResultClicked,
                            setFoodstuffIdSelectedResult = viewModel::onLatestSearchResultClicked
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here, not in onCreate, because the observers need viewLifecycleOwner, which exists
        // only once the view is created.
        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so the latest searches stay current when the screen returns.
        viewModel.refreshLatestSearches()
    }

    private fun setupEventsObserver() {
        // Tied to viewLifecycleOwner so the observer is dropped with the view. Only a Value query
        // with non-null text starts a search; other query states are ignored.
        sharedViewModel.queryData.observe(viewLifecycleOwner) {
            (it as? SearchField.Query.Value)
                ?.let { query -> query.query?.let { query -> viewModel.search(query) } }
        }

        runEventsCollector(sharedViewModel) { event ->
            when (event.peekContent()) {
                is FoodstuffSearchFieldCleared -> {
                    // Marked handled before acting, so later collectors that peek at the same
                    // event skip it.
                    event.setHandled()
                    viewModel.onSearchCleared()
                }
            }
        }

        // Events from this screen's view model are forwarded to the shared view model.
        runEventsCollector(viewModel, sharedViewModel::passEvent)
    }
}
