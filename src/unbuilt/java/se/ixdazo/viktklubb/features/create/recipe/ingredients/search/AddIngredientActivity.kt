package se.ixdazo.viktklubb.features.create.recipe.ingredients.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.Ingredient
import se.ixdazo.viktklubb.model.SectionCategory

class AddIngredientActivity : BaseComponentActivity() {
    private val viewModel: AddIngredientViewModel by viewModel()

    private val tracking: Tracking by inject()

    /**
     * Registered as a property so it exists before the activity starts; the activity result API
     * rejects registration after that point.
     */
    private val ingredientLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled result, or an OK result with no data intent, is ignored and this screen
            // stays open.
            if (it.resultCode == Activity.RESULT_OK) {
                // An OK result whose intent lacks the ingredient extra throws here.
                it.data?.let { intent ->
                    val ingredient = intent.getParcelableExtra<Ingredient>(
                        "com.oblera.ship_ingredient"
                    )!!
                    // The picked ingredient is passed straight back to this screen's caller, which
                    // ends this screen.
                    returnIngredient(ingredient)
                }
            }
        }

    private val foodstuffSearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { intent ->
                    val foodstuff = intent.getParcelableExtra<Foodstuff>("com.oblera.ship_food_stuff")!!
                    // Unlike an ingredient result, the found foodstuff goes to the view model and
                    // this screen stays open.
                    viewModel.onFoodstuffReturnedFromSearch(foodstuff)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both parcelable extras are required, and getLauncherIntent always sets them; a bare
        // intent crashes here. Portions falls back to 1.0 when absent.
        val mealCategory =
            intent.getParcelableExtra<SectionCategory>(
                "com.oblera.ship_section_category"
            )!!
        val day =
            intent.getParcelableExtra<Date>(
                "com.oblera.ship_selected_day"
            )!!
        val portions = intent.getFloatExtra("com.oblera.ship_portions", 1.0f)
        // Set before setContent so the first composition sees this meal, day and portions.
        viewModel.setInitialData(mealCategory, day, portions)

        setContent {
            TransparentViewRoot {
                val viewState = viewModel.viewStateFlow.collectAsState().value
                val searchText by viewModel.searchFlow.collectAsState()

                RootContent(
                    viewState = viewState,
                    ingredients = viewModel.ingredients,
                    searchText = searchText,
                    onItemClick = { index, ingredient -> viewModel.onIngredientClicked(ingredient, index) },
                    onSearchTextChange = {
                        viewModel.onQueryChanged(it)
                    },
                    onUpNavigationClick = {
                        viewModel.onUpNavigationClicked()
                    },
                    onScanBarcodeClick = {
                        BarcodeScanner.startCodeScanner(
                            activity = this@AddIngredientActivity,
                            trackScreen = {
                                tracking.trackBarcodeScannerScreenView(
                                    eventOrigin = EventOrigin.button("Add ingredients @ Log recipe")
                                )
                            },
                            onScanned = {
                                viewModel.onCodeScanned(it)
                            },
                            onScanningError = {
                                viewModel.onScanningError(it)
                            }
                        )
                    },
                )
            }
        }
        // Runs after setContent, so the collectors start once the UI is in place.
        setupEventObservers()
    }

    override fun onHealthDataConsentGranted() {
        viewModel.onConsentGranted()
    }

    fun setupEventObservers() {
        runSpecialApiErrorsCollector(viewModel)
        runEventsCollector(this, viewModel) {
            // Each event is handled once, so it is not replayed after recreation; other event
            // types are ignored.
            when (val event = it.contentIfNotHandled) {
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

    private fun displayConnectFoodstuffDialog(codeRawValue: String) {
        BarcodeScanner.makeConnectBarcodeAlertDialog(
            context = this,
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
        // The ingredient screen opens in insert mode, and its OK result comes back through
        // ingredientLauncher.
        ingredientLauncher.launch(
            IngredientActivity.getLauncherIntent(
                context = this@AddIngredientActivity,
                foodStuffId = foodstuffId,
                crudAction = CrudAction.INSERT,
                portions = portions,
                origin = origin
            )
        )
    }

    private fun openFoodstuffSearchForCodeConnection(scannedCode: String) {
        foodstuffSearchLauncher.launch(
            FoodstuffSearchActivity.getLauncherIntent(
                context = this,
                origin = EventOrigin.barcode(),
                isConnectingScannedCode = true,
                scannedCode = scannedCode
            )
        )
    }

    private fun returnIngredient(ingredient: Ingredient) {
        // The result uses the same ingredient key that ingredientLauncher reads, with the insert
        // action as the intent action.
        val data =
            Intent(CrudAction.INSERT.toString()).putExtra("com.oblera.ship_ingredient", ingredient)
        setResult(RESULT_OK, data)
        finish()
    }

    companion object {
        const val CONTENT_ID_INITIAL = "initial placeholder"

        const val CONTENT_ID_INGREDIENTS = "ingredients"

        /**
         * The extra keys here must match the ones read in onCreate, or the non-null reads there
         * fail.
         */
        fun getLauncherIntent(
            context: Context,
            meal: SectionCategory,
            portions: Float,
            day: Date
        ): Intent {
            return Intent(context, AddIngredientActivity::class.java).apply {
                putExtra("com.oblera.ship_section_category", meal)
                putExtra("com.oblera.ship_portions", portions)
                putExtra("com.oblera.ship_selected_day", day)
            }
        }
    }
}
