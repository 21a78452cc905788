/*
 * Runs a foodstuff search screen. It reads its launch data from intent extras and hands it once to
 * a Koin-provided view model. The Compose UI reads the view model's view state and query flows and
 * forwards each user action back to the view model. The view model answers with one-shot events: a
 * picked foodstuff is returned to the caller as the activity result and the activity finishes,
 * while a create request opens the foodstuff creator and feeds its result back through
 * onFoodstuffCreated. RootContent picks what to show from the view state, using the Content
 * stateId to choose between results, a create button and a blank screen.
 */
package se.ixdazo.viktklubb.features.search.foodstuff

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState

import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorActivity
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorRequested
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.SectionCategory
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.LabeledButton
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.SearchField
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodSearchResultComposable
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodSearchResultUIModel
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.error.ErrorInfo
import timber.log.Timber

class FoodstuffSearchActivity : BaseComponentActivity() {
    /**
     * The search-results and no-results values are the same strings RootContent matches on
     * stateId; any other id, such as the initial one, shows the blank placeholder.
     */
    companion object {
        const val CONTENT_ID_INITIAL = "initial"
        const val CONTENT_ID_SEARCH_RESULTS = "search results"
        const val CONTENT_ID_NO_RESULTS = "no results"

        /**
         * Builds the launch intent with the extra keys that onCreate reads. Casting meal to
         * Parcelable? selects the Parcelable overload of putExtra, so a null meal or code is
         * stored as a null extra and read back as null.
         */
        fun getLauncherIntent(
            context: Context,
            origin: EventOrigin,
            ingredientSearch: Boolean,
            meal: SectionCategory? = null,
            codeToConnect: String? = null,
        ) = Intent(context, FoodstuffSearchActivity::class.java)
            .putExtra("com.oblera.ship_event_origin", origin)
            .putExtra("com.oblera.ship_ingredient_search", ingredientSearch)
            .putExtra("com.oblera.ship_section_category", meal as Parcelable?)
            .putExtra("com.oblera.ship_GTIN_CODE", codeToConnect)
    }

    /**
     * Resolved lazily through Koin on first access. Being a ViewModel, it outlives configuration
     * changes, which is why onCreate skips setInitialData on recreation.
     */
    val viewModel: FoodstuffSearchViewModel by viewModel()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. Cancelled results, and results without data, are ignored.
     */
    private val createFoodstuffLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == RESULT_OK && data != null) {
                // An OK result with data must carry a Foodstuff under this key; otherwise the
                // non-null assertion throws.
                val foodstuff = data.getParcelableExtra<Foodstuff>("com.oblera.ship_food_stuff")!!
                viewModel.onFoodstuffCreated(foodstuff)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Origin is mandatory: getLauncherIntent always sets it, and an intent without it throws
        // here. Meal and code may be null, and the ingredient flag defaults to false.
        val origin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
        val meal = intent.getParcelableExtra<SectionCategory>("com.oblera.ship_section_category")
        val scannedCode = intent.getStringExtra("com.oblera.ship_GTIN_CODE")
        val isIngredients = intent.getBooleanExtra("com.oblera.ship_ingredient_search", false)

        // The launch data goes to the view model before the UI and the event collectors start.
        // After a configuration change the retained view model already holds it and its state.
        if (lastCustomNonConfigurationInstance == null) {
            viewModel.setInitialData(meal, scannedCode, isIngredients, origin)
        }

        setContent {
            TransparentViewRoot {
                // collectAsState recomposes this block whenever either flow emits, so the UI
                // renders the latest state and query.
                val state = viewModel.viewStateFlow.collectAsState().value
                val query = viewModel.searchFlow.collectAsState().value

                // The callbacks only forward to the view model; the click callback reorders its
                // arguments into the view model's (result, index) order.
                RootContent(
                    state = state,
                    searchResults = viewModel.searchResults,
                    query = query,
                    onSearchResultClicked = { index, searchResult ->
                        viewModel.onSearchResultClicked(searchResult, index)
                    },
                    onQueryChanged = { viewModel.onQueryChanged(it) },
                    onUpNavigationClicked = { viewModel.onUpNavigationClicked() },
                    onCreateFoodstuffClicked = { viewModel.onCreateFoodstuffClicked() },
                )
            }
        }

        // Collectors start after setContent, and every run of onCreate starts them again for the
        // new activity instance, including after a configuration change.
        setupEventObservers()
    }

    fun setupEventObservers() {
        runSpecialApiErrorsCollector(viewModel)
        // Payloads of any other type, and null, match no branch and are dropped.
        runEventsCollector(viewModel) { event ->
            when (val payload = event.getContentIfNotHandled()) {
                is ReturnFoodstuffRequested -> returnFoodstuff(payload)
                is FoodstuffCreatorRequested -> createFoodstuff(payload)
            }
        }
    }

    private fun createFoodstuff(payload: FoodstuffCreatorRequested) {
        createFoodstuffLauncher.launch(
            FoodstuffCreatorActivity.getLauncherIntent(this@FoodstuffSearchActivity, payload),
        )
    }

    /**
     * Sends the chosen foodstuff back with the meal and scanned code under the same keys the
     * launch intent used. It then finishes, so the caller receives RESULT_OK.
     */
    private fun returnFoodstuff(payload: ReturnFoodstuffRequested) {
        val result =
            Intent()
                .putExtra("com.oblera.ship_food_stuff", payload.foodstuff)
                .putExtra("com.oblera.ship_section_category", payload.meal as Parcelable?)
                .putExtra("com.oblera.ship_GTIN_CODE", payload.scannedCode)

        setResult(RESULT_OK, result)
        finish()
    }

    override fun onHealthDataConsentGranted() {
        viewModel.onConsentGranted()
    }

    /**
     * Returning a non-null value makes lastCustomNonConfigurationInstance non-null after a
     * configuration change, which is how onCreate tells a fresh launch from a recreation.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRetainCustomNonConfigurationInstance(): Any = true
}

/**
 * Stateless screen body: everything comes in as parameters, and the defaults let callers pass only
 * state and query.
 */
@Composable
internal fun RootContent(
    state: ViewState,
    searchResults: List<FoodSearchResultUIModel.Foodstuff> = emptyList(),
    query: TextFieldValue,
    onSearchResultClicked: (Int, FoodSearchResultUIModel.Foodstuff) -> Unit = { _, _ -> },
    onQueryChanged: (TextFieldValue) -> Unit = {},
    onUpNavigationClicked: () -> Unit = {},
    onCreateFoodstuffClicked: () -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val queryFocusRequester = remember { FocusRequester() }
        // The constant key runs the effect once when RootContent enters composition, which focuses
        // the search field; later recompositions do not refocus it.
        LaunchedEffect(1) {
            queryFocusRequester.requestFocus()
        }

        TopNavBar(
            titleContent = {
                SearchField(
                    value = query,
                    hint = stringResource(R.string.hint_ingredients_search),
                    onSearchQueryChanged = onQueryChanged,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(queryFocusRequester)
                )
            },
            onNavigationClicked = onUpNavigationClicked,
        )
        // Crossfade animates between view states. Content is split by stateId: for example,
        // Content with "no results" shows the create button, while "initial" or any unknown id
        // falls through to the blank placeholder.
        Crossfade(targetState = state, label = "") { viewState ->
            when (viewState) {
                is ViewState.Content -> {
                    when (viewState.stateId) {
                        "search results" -> {
                            SearchResultList(searchResults, onSearchResultClicked)
                        }

                        "no results" -> {
                            NoResultsContent(
                                onCreateFoodstuffClicked = onCreateFoodstuffClicked,
                            )
                        }

                        else -> {
                            InitialPlaceholder()
                        }
                    }
                }

                is ViewState.Progress -> {
                    ProgressIndicator()
                }

                is ViewState.Error -> ErrorInfo(viewState, "AddIngredientActivity")

                else -> {
                    // Any other ViewState type only logs an error and draws nothing.
                    Timber.e("Encountered unhandled view state: ${viewState.javaClass.simpleName}")
                }
            }
        }
    }
}

@Composable
fun InitialPlaceholder() {
    // Rendering blank screen here deliberately.
}

/**
 * Shows a single labelled create button, centred horizontally below the search bar; its click goes
 * straight to the given callback.
 */
@Composable
fun NoResultsContent(
    onCreateFoodstuffClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = Spacing.large, top = Spacing.XXL, end = Spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LabeledButton(
            label = stringResource(R.string.label_create_foodstuff_for_barcode_header),
            buttonTitle = stringResource(R.string.action_create_foodstuff),
            iconResId = R.drawable.ic_create_black_14dp,
            onClick = onCreateFoodstuffClicked
        )
    }
}

@Composable
fun SearchResultList(
    searchResults: List<FoodSearchResultUIModel.Foodstuff>,
    onSearchResultClicked: (Int, FoodSearchResultUIModel.Foodstuff) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // Items are keyed by id so animateItem can follow them as the list changes. Ids must be
        // unique within the list, because duplicate keys make LazyColumn throw. The click callback
        // gets the item's position in this list.
        itemsIndexed(searchResults, key = { _, ingredient -> ingredient.id }) { index, ingredient ->
            FoodSearchResultComposable(
                ingredient,
                modifier = Modifier
                    .animateItem()
                    .padding(start = Spacing.large, end = Spacing.large)
            ) {
                onSearchResultClicked(index, ingredient)
            }
            // A divider follows every item, including the last one.
            SubtleDivider(modifier = Modifier.padding(start = Spacing.large, end = Spacing.large))
        }
    }
}

@Preview
@Composable
private fun FoodstuffSearchForCodeConnectionPreview() {
    ShipTheme {
    }
}

@Preview
@Composable
private fun FoodstuffSearchForCodeConnectionNoResultsPreview() {
    ShipTheme {
    }
}
