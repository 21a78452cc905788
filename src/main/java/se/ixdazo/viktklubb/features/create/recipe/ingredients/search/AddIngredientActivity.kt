/*
 * Lets the user find a foodstuff by text search or barcode scan, pick it as a recipe ingredient,
 * and hand that ingredient back to the screen that launched it. onCreate reads the meal category,
 * day and portions from the launch intent and passes them to AddIngredientViewModel before
 * building the Compose UI, which renders RootContent from the view model's view-state and
 * search-query flows. Events from the view model drive navigation: opening IngredientActivity for
 * a foodstuff id, showing a dialog to connect a scanned code, or opening FoodstuffSearchActivity
 * to pick a foodstuff for that code. Both child screens report back through activity-result
 * launchers, and an ingredient confirmed in IngredientActivity is returned to the caller as this
 * activity's result before it finishes.
 */
package se.ixdazo.viktklubb.features.create.recipe.ingredients.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import se.ixdazo.viktklubb.core.ConnectCodeToFoodstuffRequested
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackBarcodeScannerScreenView
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.logging.barcodescanner.BarcodeScanner
import se.ixdazo.viktklubb.features.logging.barcodescanner.FoodstuffSearchForCodeConnectionRequested
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientActivity
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientRequestedWithFoodstuffId
import se.ixdazo.viktklubb.features.search.foodstuff.FoodstuffSearchActivity
import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.FoodType
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.Ingredient
import se.ixdazo.viktklubb.model.SearchResourceType
import se.ixdazo.viktklubb.model.SectionCategory
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import timber.log.Timber
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.SearchField
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.TopBarIconAction
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodSearchResultComposable
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodSearchResultUIModel
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.error.ErrorInfo

class AddIngredientActivity : BaseComponentActivity() {
    private val viewModel: AddIngredientViewModel by viewModel()

    private val tracking: Tracking by inject()

    /**
     * Launchers are created as property initializers so they are registered during construction,
     * before the activity reaches STARTED, as registerForActivityResult requires. Only RESULT_OK
     * with a non-null data intent is handled; a cancelled result leaves this screen open so the
     * user can pick another foodstuff.
     */
    private val ingredientLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // The child screen must put the ingredient under this key; the non-null assertion
                // throws if an OK result arrives without it.
                it.data?.let { intent ->
                    val ingredient = intent.getParcelableExtra<Ingredient>(
                        "com.oblera.ship_ingredient"
                    )!!
                    returnIngredient(ingredient)
                }
            }
        }

    /**
     * The foodstuff chosen to connect with a scanned code is handed to the view model, which
     * decides what comes next; a cancelled search changes nothing here.
     */
    private val foodstuffSearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { intent ->
                    val foodstuff = intent.getParcelableExtra<Foodstuff>("com.oblera.ship_food_stuff")!!
                    viewModel.onFoodstuffReturnedFromSearch(foodstuff)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Meal category and day are required and must be put by getLauncherIntent under the same
        // keys, otherwise the assertions throw; portions fall back to 1.0 when the extra is
        // missing.
        val mealCategory =
            intent.getParcelableExtra<SectionCategory>(
                "com.oblera.ship_section_category"
            )!!
        val day =
            intent.getParcelableExtra<Date>(
                "com.oblera.ship_selected_day"
            )!!
        val portions = intent.getFloatExtra("com.oblera.ship_portions", 1.0f)
        viewModel.setInitialData(mealCategory, day, portions)

        // collectAsState makes the UI recompose on each new view state or query emitted by the
        // view model.
        setContent {
            TransparentViewRoot {
                val viewState = viewModel.viewStateFlow.collectAsState().value
                val searchText by viewModel.searchFlow.collectAsState()

                RootContent(
                    state = viewState,
                    ingredients = viewModel.ingredients,
                    query = searchText,
                    onIngredientClicked = { index, ingredient -> viewModel.onIngredientClicked(ingredient, index) },
                    onQueryChanged = {
                        viewModel.onQueryChanged(it)
                    },
                    onUpNavigationClicked = {
                        viewModel.onUpNavigationClicked()
                    },
                    onScanClicked = {
                        BarcodeScanner.startCodeScanner(
                            context = this@AddIngredientActivity,
                            trackScreenView = {
                                tracking.trackBarcodeScannerScreenView(
                                    origin = EventOrigin.button("Add ingredients @ Log recipe")
                                )
                            },
                            onSuccess = {
                                viewModel.onCodeScanned(it)
                            },
                            onError = {
                                viewModel.onScanningError(it)
                            }
                        )
                    },
                )
            }
        }
        // Event collection starts in every onCreate, so a recreated activity subscribes again to
        // the new view model flows.
        setupEventObservers()
    }

    override fun onHealthDataConsentGranted() {
        viewModel.onConsentGranted()
    }

    fun setupEventObservers() {
        runSpecialApiErrorsCollector(viewModel)
        runEventsCollector(viewModel) {
            // getContentIfNotHandled yields the event content or null; null and any event type not
            // listed fall through the when without action.
            when (val event = it.getContentIfNotHandled()) {
                is IngredientRequestedWithFoodstuffId -> {
                    openIngredient(
                        foodstuffId = event.foodstuffId,
                        portions = event.portions,
                        origin = event.origin
                    )
                }
                is ConnectCodeToFoodstuffRequested -> {
                    displayConnectFoodstuffDialog(event.codeRawValue)
                }

                is FoodstuffSearchForCodeConnectionRequested -> {
                    openFoodstuffSearchForCodeConnection(event.scannedCode)
                }
            }
        }
    }

    /**
     * Shows the scanner's connect-barcode dialog; only the connect button sends the raw code back
     * to the view model.
     */
    private fun displayConnectFoodstuffDialog(codeRawValue: String) {
        BarcodeScanner.makeConnectBarcodeAlertDialog(
            activity = this,
            onConnectClicked = {
                viewModel.onConnectCodeToFoodstuffClicked(codeRawValue)
            }
        ).show()
    }

    private fun openIngredient(
        foodstuffId: Long,
        portions: Float,
        origin: EventOrigin
    ) {
        // The foodstuff is opened for insertion with the portions from the event, and whatever
        // IngredientActivity confirms comes back through ingredientLauncher.
        ingredientLauncher.launch(
            IngredientActivity.getLauncherIntent(
                context = this@AddIngredientActivity,
                foodstuffId = foodstuffId,
                action = CrudAction.INSERT,
                portions = portions,
                origin = origin
            )
        )
    }

    private fun openFoodstuffSearchForCodeConnection(scannedCode: String) {
        // The search runs in ingredient mode and carries the scanned code, so its selection comes
        // back through foodstuffSearchLauncher for the code connection.
        foodstuffSearchLauncher.launch(
            FoodstuffSearchActivity.getLauncherIntent(
                context = this,
                origin = EventOrigin.barcode(),
                ingredientSearch = true,
                codeToConnect = scannedCode
            )
        )
    }

    /**
     * The result intent's action is the INSERT name so the caller can tell this is a new
     * ingredient; the extra key matches the one read in ingredientLauncher. setResult must come
     * before finish for the caller to receive the data.
     */
    private fun returnIngredient(ingredient: Ingredient) {
        val data =
            Intent(CrudAction.INSERT.toString()).putExtra("com.oblera.ship_ingredient", ingredient)
        setResult(RESULT_OK, data)
        finish()
    }

    companion object {
        /**
         * Content state ids: RootContent shows the list only for the "ingredients" id and the
         * placeholder for any other id, including this one.
         */
        const val CONTENT_ID_INITIAL = "initial placeholder"

        const val CONTENT_ID_INGREDIENTS = "ingredients"

        /**
         * Builds the intent this activity expects; the three keys must match those read in
         * onCreate.
         */
        fun getLauncherIntent(
            context: Context,
            meal: SectionCategory,
            portions: Float,
            day: Date
        ): Intent {
            return Intent(context, AddIngredientActivity::class.java).apply {
                // The cast selects the putExtra overload that takes Parcelable, so onCreate can
                // read the value back with getParcelableExtra.
                putExtra("com.oblera.ship_section_category", meal as Parcelable)
                putExtra("com.oblera.ship_portions", portions)
                putExtra("com.oblera.ship_selected_day", day)
            }
        }
    }
}

/**
 * Stateless screen content: a top bar holding the search field and a scan action, above a body
 * chosen from the current view state.
 */
@Composable
internal fun RootContent(
    state: ViewState,
    ingredients: List<FoodSearchResultUIModel.Foodstuff> = listOf(),
    query: TextFieldValue,
    onIngredientClicked: (Int, FoodSearchResultUIModel.Foodstuff) -> Unit = { _, _ -> },
    onQueryChanged: (TextFieldValue) -> Unit = {},
    onUpNavigationClicked: () -> Unit = {},
    onScanClicked: () -> Unit = {},
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The FocusRequester is remembered so the same instance stays attached to the search field
        // across recompositions.
        val focusRequester = remember { FocusRequester() }

        // The constant key makes the effect run once when RootContent enters composition, moving
        // focus to the search field; it runs again only if RootContent leaves and re-enters
        // composition.
        LaunchedEffect(1) {
            focusRequester.requestFocus()
        }

        TopNavBar(
            titleContent = {
                SearchField(
                    value = query,
                    hint = stringResource(R.string.hint_ingredients_search),
                    onSearchQueryChanged = onQueryChanged,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = Spacing.medium)
                        .focusRequester(focusRequester),
                )
            },
            onNavigationClicked = onUpNavigationClicked,
            actions = {
                TopBarIconAction(
                    iconResId = R.drawable.ic_scanner_24dp,
                    onClicked = onScanClicked,
                )
            },
        )
        // Crossfade animates between body states whenever a different ViewState instance is passed
        // in.
        Crossfade(
            targetState = state,
            label = "",
        ) { screenState ->
            when (screenState) {
                is ViewState.Content -> {
                    // This literal equals CONTENT_ID_INGREDIENTS; for example
                    // ViewState.Content("ingredients") shows the list, while
                    // ViewState.Content("initial placeholder") shows the placeholder.
                    if (screenState.stateId == "ingredients") {
                        IngredientsList(
                            ingredients,
                            onIngredientClicked,
                        )
                    } else {
                        InitialPlaceholder()
                    }
                }

                is ViewState.Error -> {
                    ErrorInfo(errorViewState = screenState, AddIngredientActivity::class.java.simpleName)
                }

                is ViewState.Progress -> {
                    ProgressIndicator()
                }

                else -> {
                    // Any other ViewState subtype draws an empty body and logs its class name as
                    // an error.
                    Timber.e("Encountered unhandled view state: ${screenState::class.java.simpleName}")
                }
            }
        }
    }
}

/**
 * Lists the results, each tapping back its current position and item to onIngredientClicked.
 */
@Composable
fun IngredientsList(
    ingredients: List<FoodSearchResultUIModel.Foodstuff>,
    onIngredientClicked: (Int, FoodSearchResultUIModel.Foodstuff) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Items are keyed by id so Compose keeps each row's identity when the list changes and
        // animateItem can animate moves; LazyColumn requires these keys to be unique, so two
        // results with the same id throw.
        itemsIndexed(
            items = ingredients,
            key = { _, item -> item.id },
        ) { index, ingredient ->
            FoodSearchResultComposable(
                modifier = Modifier
                    .animateItem()
                    .padding(
                        start = Spacing.large,
                        end = Spacing.large,
                    ),
                searchResult = ingredient,
                onSearchResultTapped = {
                    onIngredientClicked(index, ingredient)
                },
            )

            // A divider follows every row, including the last one.
            SubtleDivider(
                modifier = Modifier.padding(
                    start = Spacing.large,
                    end = Spacing.large,
                ),
            )
        }
    }
}

/**
 * Centered hint text shown before there are results to list.
 */
@Composable
fun InitialPlaceholder() {
    Column(
        modifier = Modifier.padding(
            start = Spacing.large,
            top = (40 - 0.06 * 40).dp,
            end = Spacing.large,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.label_ingredients_empty_info_log_recipe),
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Text16Regular(),
        )
    }
}

// region Previews

@Preview
@Composable
private fun AddIngredientsPreview() {
    // Preview of the list state with one avocado result; the CONTENT_ID_INGREDIENTS state id makes
    // RootContent show IngredientsList.
    ShipTheme {
        RootContent(
            state = ViewState.Content(AddIngredientActivity.CONTENT_ID_INGREDIENTS),
            ingredients = listOf(
                FoodSearchResultUIModel.Foodstuff(
                    id = 1,
                    searchResult = FoodSearchResult(
                        id = 1,
                        name = "Avocado",
                        searchResourceType = SearchResourceType.FOODSTUFF,
                        kcal = 160f,
                        amount = 100f,
                        unit = AmountUnit("g", "g"),
                        foodType = FoodType.SYSTEM_FOODSTUFF,
                    ),
                    contentName = "Avocado",
                    descriptionAmount = "100 g",
                    descriptionKcal = "160 kcal",
                ),
            ),
            query = TextFieldValue(),
        )
    }
}

@Preview
@Composable
private fun AddIngredientsInitialPreview() {
    ShipTheme {
        // Preview of the start state: the CONTENT_ID_INITIAL state id and empty list make
        // RootContent show InitialPlaceholder.
        RootContent(
            state = ViewState.Content(AddIngredientActivity.CONTENT_ID_INITIAL),
            ingredients = listOf(),
            query = TextFieldValue(),
        )
    }
}

// endregion
