/*
 * Shows food search results on a Compose screen inside a fragment, fed by two view models: one
 * owned by this fragment holds the results and screen state, and one shared with the host supplies
 * the category, the query text, field-cleared events and which generic-foodstuff control to show.
 * Query changes from the shared model start a search on the local model, and every event from the
 * local model is passed back to the shared one. The layout shows either the latest searches or the
 * search results. In results mode a generic label or toggle can lead the list, and a
 * create-foodstuff button always ends it.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LabeledButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.Switch
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodSearchResultComposable
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodSearchResultUIModel
import se.ixdazo.viktklubb.core.compose.components.searchresults.LatestFoodSearchUiModel
import se.ixdazo.viktklubb.core.compose.components.searchresults.LatestSearchResultComposable
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.iconResultGeneric
import se.ixdazo.viktklubb.core.extensions.closeKeyboardOnScroll

class FoodstuffSearchResultsFragment : BaseComponentFragment() {

    /**
     * Obtained with Koin's sharedViewModel, so the instance is held by the host activity and is
     * the same one the search field side writes queries and events into.
     */
    private val sharedViewModel: FoodSearchViewModel by sharedViewModel()
    /**
     * Scoped to this fragment, so its results and toggle state are rebuilt when a new fragment
     * instance is created.
     */
    private val viewModel: FoodstuffSearchResultsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The category is copied from the shared model once per fragment instance, before any view
        // is composed or any query arrives.
        viewModel.setInitialData(sharedViewModel.category)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            ShipTheme {
                // Crossfade animates between successive view states. An Error state replaces the
                // whole list with ErrorInfo, tagged with this fragment's simple class name. Every
                // other state renders Content from the view models' current property values.
                Crossfade(
                    viewModel.viewStateFlow.collectLatestValue()
                ) { viewState ->
                    if (viewState is ViewState.Error) {
                        ErrorInfo(viewState, this@FoodstuffSearchResultsFragment.javaClass.simpleName)
                    } else {
                        Content(
                            showLatestSearches = viewModel.showLatestSearches,
                            searchResults = viewModel.searchResults,
                            latestSearches = viewModel.latestSearchResults,
                            createFoodLabelText = viewModel.createFoodLabelText,
                            genericFoodstuffControls = sharedViewModel.genericFoodstuffControls,
                            genericFoodstuffControlsVisible = viewModel.genericFoodstuffControlsVisible,
                            genericFoodstuffToggleChecked = viewModel.genericFoodstuffToggleChecked,
                            onGenericFoodstuffToggleCheckedChanged = viewModel::onGenericFoodstuffToggleCheckedChanged,
                            onCreateFoodClicked = viewModel::onCreateFoodClicked,
                            onSearchResultClicked = viewModel::onSearchResultClicked,
                            onLatestSearchResultClicked = viewModel::onLatestSearchResultClicked
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached here because they are bound to viewLifecycleOwner, so they stop
        // when the view is destroyed and restart with a new view.
        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so coming back to this screen reloads the
        // recent-search list.
        viewModel.refreshLatestSearches()
    }

    private fun setupEventsObserver() {
        // Only SearchField.Query.Value with non-null text starts a search. Any other Query
        // subtype, or a Value whose query is null, is silently ignored.
        sharedViewModel.queryData.observe(viewLifecycleOwner) {
            (it as? SearchField.Query.Value)
                ?.let { query -> query.query?.let { query -> viewModel.search(query) } }
        }

        // peekContent reads the event without consuming it. Only FoodstuffSearchFieldCleared is
        // marked handled, so other event types stay available to other collectors of the shared
        // model.
        runEventsCollector(sharedViewModel) { event ->
            when (event.peekContent()) {
                is FoodstuffSearchFieldCleared -> {
                    event.setHandled()
                    viewModel.onSearchCleared()
                }
            }
        }

        // Each event the local view model emits is handed to sharedViewModel.passEvent, so the
        // host side decides how to act on clicks such as create or result selection.
        runEventsCollector(viewModel, sharedViewModel::passEvent)
    }
}

@Composable
private fun Content(
    showLatestSearches: Boolean,
    searchResults: List<FoodSearchResultUIModel.Foodstuff>,
    latestSearches: List<LatestFoodSearchUiModel.Foodstuff>,
    createFoodLabelText: String,
    genericFoodstuffControls: GenericFoodstuffControls,
    genericFoodstuffControlsVisible: Boolean,
    genericFoodstuffToggleChecked: Boolean,
    onGenericFoodstuffToggleCheckedChanged: (Boolean) -> Unit,
    onCreateFoodClicked: () -> Unit,
    onSearchResultClicked: (FoodSearchResultUIModel.Foodstuff) -> Unit,
    onLatestSearchResultClicked: (LatestFoodSearchUiModel.Foodstuff) -> Unit
) {
    // The list state is wrapped so that scrolling the list closes the soft keyboard.
    val lazyListState = rememberLazyListState().closeKeyboardOnScroll()
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(Spacing.large),
        state = lazyListState
    ) {
        // In latest-searches mode the list holds only the heading and the recent items. The
        // generic-foodstuff control and the create section are left out.
        if (showLatestSearches) {
            item {
                Text(
                    text = stringResource(R.string.label_your_recent_searches_include),
                    style = ThemeTextStyle.Text18Bold()
                )
            }
            items(latestSearches) { item ->
                LatestSearchResultComposable(item) { onLatestSearchResultClicked.invoke(item) }
                // Once there are two or more items, a divider follows every item, including the
                // last. For example, three items give three dividers, while a single item gets
                // none.
                if (latestSearches.size > 1) {
                    SubtleDivider()
                }
            }
        } else {

            if (genericFoodstuffControlsVisible) {
                // NONE reaches the else branch, so no leading row is added even when the controls
                // are marked visible.
                when (genericFoodstuffControls) {
                    GenericFoodstuffControls.LABEL -> {
                        item {
                            GenericFoodstuffLabel()
                        }
                    }
                    GenericFoodstuffControls.TOGGLE -> {
                        item {
                            GenericFoodstuffToggle(genericFoodstuffToggleChecked, onGenericFoodstuffToggleCheckedChanged)
                        }
                    }
                    else -> {}
                }
            }

            // Both branches append the same create section. With no results it becomes the only
            // row, apart from an optional generic control.
            if (searchResults.isNotEmpty()) {
                items(searchResults) { item ->
                    FoodSearchResultComposable(item) { onSearchResultClicked.invoke(item) }
                    // Same divider rule as the latest searches: none for a single result, and one
                    // after each result, the last included, when there are more.
                    if (searchResults.size > 1) {
                        SubtleDivider()
                    }
                }
                item {
                    CreateFoodstuffSection(createFoodLabelText, onCreateFoodClicked)
                }
            } else {
                item {
                    CreateFoodstuffSection(createFoodLabelText, onCreateFoodClicked)
                }
            }
        }
    }
}

@Composable
private fun CreateFoodstuffSection(labelText: String, onCreateClicked: () -> Unit) {
    // Fills the width and centres the button, with large top padding to separate it from the last
    // result.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.large), contentAlignment = Alignment.Center
    ) {
        // The first argument is the descriptive label from the view model. The second is the fixed
        // create-foodstuff action text, and a click forwards straight to onCreateClicked.
        LabeledButton(labelText, stringResource(R.string.action_create_foodstuff)) {
            onCreateClicked.invoke()
        }
    }
}

@Composable
private fun GenericFoodstuffLabel() {
    // Static, non-interactive header: the generic-foodstuffs text and icon aligned to the start,
    // with a divider under them.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Spacing.small),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.label_generic_foodstuffs),
                style = ThemeTextStyle.Text14Medium()
            )
            SmallSpacingBox()
            // Decorative icon, so it has no content description and the adjacent text is what
            // accessibility services read.
            Icon(
                painter = painterResource(id = R.drawable.ic_generic_24dp),
                contentDescription = null,
                modifier = Modifier.size(Dimens.size16),
                tint = Colors.iconResultGeneric()
            )
        }
        SubtleDivider()
    }
}

@Composable
private fun GenericFoodstuffToggle(checked: Boolean, onToggleChanged: (Boolean) -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The outer row uses Arrangement.End, so the text, icon and switch group sits against the
        // end edge instead of the start, unlike the label variant.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The inner row keeps the text and icon together as one unit, placed before the
            // switch.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.label_generic_foodstuffs),
                    style = ThemeTextStyle.Text14Medium()
                )
                SmallSpacingBox()
                Icon(
                    painter = painterResource(id = R.drawable.ic_generic_24dp),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.size16),
                    tint = Colors.iconResultGeneric()
                )
            }
            SmallSpacingBox()
            // The switch shows the checked value passed in and reports changes through
            // onToggleChanged. It does not keep its own state, so the view model's value drives
            // what is displayed.
            Switch(checked, false, onToggleChanged)
        }
        // Divider under the toggle row, matching the label variant so results start below a line
        // in both modes.
        SubtleDivider()
    }
}
