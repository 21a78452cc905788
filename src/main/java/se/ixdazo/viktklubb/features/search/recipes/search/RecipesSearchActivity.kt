/*
 * Runs a recipe search screen. The activity reads its launch extras into an injected view model,
 * listens for the view model's events to open other screens, and draws the view model's state with
 * Compose. User input goes back to the view model through callbacks, and navigation requests come
 * back as events. The filters screen sends its selection back through a result launcher that feeds
 * onFiltersChanged. getLaunchIntent writes the same extra keys that onCreate and the launcher
 * read, so the keys on both sides must match.
 */
package se.ixdazo.viktklubb.features.search.recipes.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import se.ixdazo.viktklubb.core.CreateRecipeClicked
import se.ixdazo.viktklubb.core.FiltersPickerRequested
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.CollapsingHeaderSnap
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.collapsingHeaderHeightRange
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.getCollapsingHeaderBackgroundBitmap
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.lazycolumn.LazyColumnHeaderState
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.rememberEnterAlwaysCollapsingHeaderState
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorActivity
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.recipe.RecipeActivity
import se.ixdazo.viktklubb.features.search.recipes.filters.FiltersActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.SearchField
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.CollapsingHeader
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.CollapsingHeaderNestedScrollConnection

class RecipesSearchActivity : BaseComponentActivity(), KoinComponent {
    /**
     * Koin resolves the view model lazily, the first time the activity touches it.
     */
    private val viewModel by inject<RecipesSearchViewModel>()

    /**
     * The launcher is registered as a field initializer, so registration happens before the
     * activity starts. The filters only change when the result is RESULT_OK and carries a non-null
     * filters extra. A cancelled picker or a missing extra leaves the current filters as they are.
     */
    private val filtersLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val filters: Filters? = result.data?.getParcelableExtra("com.oblera.ship_filters")
            if (filters != null) {
                viewModel.onFiltersChanged(filters)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is seeded before the observers and content are set up, so the first
        // composition already sees this data. Day, category and origin use !!, so a launch without
        // them throws here; getLaunchIntent always writes all three. A missing query becomes "",
        // missing filters become Filters.empty(), and a missing focus flag becomes true.
        viewModel.setInitialData(
            day = intent.getParcelableExtra("com.oblera.ship_selected_day")!!,
            category = intent.getParcelableExtra("com.oblera.ship_section_category")!!,
            searchQuery = intent.getStringExtra("com.oblera.ship_food_search_query") ?: "",
            filters = intent.getParcelableExtra("com.oblera.ship_filters") ?: Filters.empty(),
            requestSearchFieldFocus = intent.getBooleanExtra("com.oblera.ship_focus_on_search_field", true),
            origin = intent.getParcelableExtra("com.oblera.ship_event_origin")!!
        )
        setupEventObservers()
        setContent {
            RecipesSearchView()
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs when the user comes back from the filters, recipe creator or recipe
        // screens. Each return therefore tracks the screen view again and reloads the latest
        // searches.
        viewModel.trackScreenView()
        viewModel.updateLatestSearches()
    }

    override fun onHealthDataConsentGranted() {
        viewModel.onHealthDataConsentGranted()
    }

    private fun setupEventObservers() {
        runSpecialApiErrorsCollector(viewModel)
        // A payload of any other type, or a null payload, matches no branch and does nothing.
        runEventsCollector(viewModel) { event ->
            when (val payload = event.getContentIfNotHandled()) {
                is FiltersPickerRequested -> openFiltersPicker(payload)
                is CreateRecipeClicked -> openCreateRecipeScreen(payload)
                is RecipeDetailsRequestedWithRecipeId -> openRecipeDetails(payload)
            }
        }
    }

    /**
     * Only the filters picker is started through filtersLauncher, so only its result comes back to
     * the callback above. The creator and details screens are started without waiting for a
     * result.
     */
    private fun openFiltersPicker(payload: FiltersPickerRequested) = filtersLauncher.launch(
        FiltersActivity.getFiltersLaunchIntent(
            context = this,
            selectedFilters = payload.currentFilters,
            searchQuery = payload.searchQuery,
            origin = payload.origin
        )
    )

    private fun openCreateRecipeScreen(payload: CreateRecipeClicked) = RecipeCreatorActivity.startToCreate(
        activity = this,
        category = payload.category,
        dayDate = payload.dayDate,
        origin = payload.origin
    )

    private fun openRecipeDetails(payload: RecipeDetailsRequestedWithRecipeId) = RecipeActivity.startWithPayload(
        activity = this,
        payload = payload
    )

    @Composable
    private fun RecipesSearchView() = TransparentViewRoot {
        val viewState = viewModel.viewStateFlow.collectAsState().value
        // searchFlow is given an empty TextFieldValue as its starting value, so the search field
        // shows empty until the flow emits.
        val searchQuery = viewModel.searchFlow.collectAsState(TextFieldValue()).value
        // The list state and header state are created outside Crossfade. This lets the "content"
        // and "initial" layouts share one scroll position and one header position when the state
        // switches between them.
        val listState = rememberLazyListState()
        // The header collapses to 0 dp, which hides it fully, and expands to
        // RECIPES_SEARCH_COLLAPSING_CONTENT_HEIGHT_DP.
        val collapsingHeaderState = rememberEnterAlwaysCollapsingHeaderState(
            heightRange = collapsingHeaderHeightRange(
                minHeight = CollapsingHeaderCollapsedHeight,
                maxHeight = RECIPES_SEARCH_COLLAPSING_CONTENT_HEIGHT_DP.dp
            )
        )
        Crossfade(targetState = viewState, label = "") {
            // The stateId literals "initial" and "no results" equal the constants declared below
            // the class. Any other stateId, or any other ViewState subtype, renders nothing.
            when (it) {
                is ViewState.Progress -> ProgressIndicator()
                is ViewState.Content -> when (it.stateId) {
                    "content" -> RecipesSearchContent(
                        state = listState,
                        headerState = collapsingHeaderState,
                        collapsingContent = { collapsingContent(listState, searchQuery, collapsingHeaderState) },
                        scrollableContent = {
                            // Scroll the results back to the top whenever the view model asks for it
                            LaunchedEffect(viewModel.resetResultsListPositionToTopTrigger) {
                                // The effect is keyed on the trigger, so it runs again each time
                                // the trigger value changes and jumps to the first item without
                                // animation. It also runs once when the results layout enters
                                // composition.
                                listState.scrollToItem(0)
                            }
                            ResultsScrollableContent(
                                listState,
                                viewModel.recipesSearchResults,
                                viewModel.resultsCounterText,
                                { index, searchResult -> viewModel.onSearchResultClicked(index, searchResult) }
                            )
                        }
                    )
                    "initial" -> RecipesSearchContent(
                        state = listState,
                        headerState = collapsingHeaderState,
                        collapsingContent = { collapsingContent(listState, searchQuery, collapsingHeaderState) },
                        scrollableContent = {
                            InitialStateScrollableContent(
                                listState,
                                popularFilters = viewModel.popularFilters,
                                onPopularFiltersTapped = viewModel::onPopularFiltersTapped,
                                latestSearches = viewModel.latestSearches,
                                onLatestSearchTapped = viewModel::onLatestSearchTapped,
                            )
                        }
                    )
                    "no results" -> RecipesSearchNoResultsContent(
                        searchQuery = searchQuery,
                        onQueryChanged = viewModel::onSearchQueryChanged,
                        onNavigationClicked = ::finish,
                        filters = viewModel.filtersModels,
                        onFilterClicked = viewModel::onFilterClicked,
                        onChangeFiltersClicked = { viewModel.onSetFiltersClicked(RecipeFiltersButtonOrigin) }
                    )
                }
                is ViewState.Error -> ErrorInfo(
                    errorViewState = it,
                    screenName = this::class.java.simpleName
                )
                else -> {}
            }
        }
    }

    /**
     * Builds the collapsing header used by both the "content" and "initial" layouts. It wires the
     * search field, the filter chips and the back action to the view model, and gives the header
     * the shared list and header states.
     */
    @Composable
    private fun collapsingContent(
        listState: LazyListState,
        searchQuery: TextFieldValue,
        collapsingHeaderState: LazyColumnHeaderState
    ) {
        // The snap object is built from the current list state on each call of this function.
        val snapDirectionState = CollapsingHeaderSnap(listState)
        RecipesSearchCollapsingContent(
            value = searchQuery,
            onNavigationClicked = ::finish,
            onQueryChanged = viewModel::onSearchQueryChanged,
            filters = viewModel.filtersModels,
            onFilterClicked = viewModel::onFilterClicked,
            onChangeFiltersClicked = { viewModel.onSetFiltersClicked(RecipeFiltersButtonOrigin) },
            headerState = collapsingHeaderState,
            backgroundBitmap = getCollapsingHeaderBackgroundBitmap(
                RECIPES_SEARCH_COLLAPSING_CONTENT_HEIGHT_DP
            ),
            snap = snapDirectionState,
            requestSearchFieldFocus = viewModel.requestSearchFieldFocus
        )
    }

    companion object {
        /**
         * Every argument except context and origin has a default. When not given, the day is
         * today, the category comes from the current time of day, the query is empty, the filters
         * are empty and focus goes to the search field.
         */
        fun getLaunchIntent(
            context: Context,
            day: Date = Date.now(),
            category: SectionCategory = CategoriesLocal.withCurrentTimeOfDay(),
            searchQuery: String = "",
            applyFilters: Filters = Filters.empty(),
            focusOnSearchField: Boolean = true,
            origin: EventOrigin
        ): Intent = Intent(context, RecipesSearchActivity::class.java)
            .putExtra("com.oblera.ship_event_origin", origin)
            .putExtra("com.oblera.ship_selected_day", day)
            .putExtra("com.oblera.ship_section_category", category as Parcelable)
            .putExtra("com.oblera.ship_food_search_query", searchQuery)
            .putExtra("com.oblera.ship_focus_on_search_field", focusOnSearchField)
            .putExtra("com.oblera.ship_filters", applyFilters)
    }
}

/**
 * This value must match the "initial" literal in RecipesSearchView's stateId branch.
 */
const val RECIPES_SEARCH_CONTENT_ID_INITIAL = "initial"

/**
 * This value must match the "no results" literal in RecipesSearchView's stateId branch.
 */
const val RECIPES_SEARCH_CONTENT_ID_NO_RESULTS = "no results"

/**
 * With a collapsed height of zero, a fully collapsed header takes up no space above the list.
 */
private val CollapsingHeaderCollapsedHeight = 0.dp

/**
 * Builds a collapsing-header layout and passes one scroll connection to both the header and the
 * scrollable content. The header and the list are therefore driven by the same connection and the
 * same lazy list state.
 */
@Composable
internal fun RecipesSearchContent(
    state: LazyListState,
    headerState: LazyColumnHeaderState,
    collapsingContent: @Composable (BoxScope.() -> Unit),
    scrollableContent: @Composable ColumnScope.() -> Unit,
) {
    // The focus manager is read here so the onPostScroll callback can use it.
    val focusManager = LocalFocusManager.current

    // Scrolling the content drops focus from the search field
    val connection = CollapsingHeaderNestedScrollConnection(
        headerState = headerState,
        lazyListState = state,
        onPostScroll = { focusManager.clearFocus() }
    )

    CollapsingHeader(
        nestedScrollConnection = connection,
        collapsibleContent = collapsingContent,
        scrollableContent = {
            RecipesSearchScrollableContent(
                headerState = headerState,
                nestedScroll = connection,
                content = scrollableContent,
            )
        }
    )
}

/**
 * Shows a fixed Column with no collapsing header: a search bar, a small spacer, the filter bar and
 * the no-results message. The search field here always asks for focus, whatever flag the screen
 * was launched with.
 */
@Composable
internal fun RecipesSearchNoResultsContent(
    searchQuery: TextFieldValue,
    onQueryChanged: (TextFieldValue) -> Unit,
    onNavigationClicked: () -> Unit,
    filters: List<ClickableFilterUiModel>,
    onFilterClicked: (ClickableFilterUiModel) -> Unit,
    onChangeFiltersClicked: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // requestFocus is true, so the keyboard target stays on the query while no results are
        // shown.
        RecipesSearchNavBar(searchQuery, onNavigationClicked, onQueryChanged, requestFocus = true)

        SmallSpacingBox()

        FiltersBar(
            filters = filters,
            onChangeFiltersClicked = onChangeFiltersClicked,
            onFilterClicked = onFilterClicked
        )

        NoResultsContent()
    }
}

@Composable
fun RecipesSearchNavBar(
    searchQuery: TextFieldValue = TextFieldValue(""),
    onNavigationClicked: () -> Unit = {},
    onQueryChanged: (TextFieldValue) -> Unit = {},
    requestFocus: Boolean = false,
) {
    // remember keeps the same FocusRequester across recompositions, so the effect below and the
    // modifier refer to one requester.
    val focus = remember { FocusRequester() }

    // The key is a constant, so the effect runs only once, when the bar enters composition. A
    // later change of requestFocus does not run it again.
    LaunchedEffect(1) {
        if (requestFocus) {
            focus.requestFocus()
        }
    }

    TopNavBar(
        titleContent = {
            SearchField(
                value = searchQuery,
                hint = stringResource(R.string.hint_recipe_search),
                onSearchQueryChanged = onQueryChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focus)
            )
        },
        onNavigationClicked = onNavigationClicked
    )
}

@Composable
fun RecipesSearchScreenSizePreset(): ScreenSizePreset {
    // The screen height is compared against 600 dp. For example, a height of 599 gives SMALL and a
    // height of 600 gives LARGE. The value comes from the current configuration, so it is read
    // again when the configuration changes.
    return if (LocalConfiguration.current.screenHeightDp < 600) {
        ScreenSizePreset.SMALL
    } else {
        ScreenSizePreset.LARGE
    }
}
