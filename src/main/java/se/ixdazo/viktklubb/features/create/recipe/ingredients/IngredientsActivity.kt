/*
 * Runs the recipe creator's ingredient list screen. It reads the starting ingredients, portions,
 * base portions and mode from its launch intent and hands them to the view model, then reacts to
 * one-shot events the view model emits. Those events open the foodstuff search, the barcode
 * scanner, the single-ingredient editor, a connect-barcode dialog or a permission request. Results
 * from the two activity-result launchers flow back into the view model. When the view model emits
 * the picked ingredients, the activity returns them to its caller with RESULT_OK and finishes.
 */
package se.ixdazo.viktklubb.features.create.recipe.ingredients

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.ConnectCodeToFoodstuffRequested
import se.ixdazo.viktklubb.core.RecipeIngredientsPicked
import se.ixdazo.viktklubb.core.RequestRecipeCreatorIngredientsSearch
import se.ixdazo.viktklubb.core.RequestRuntimePermissions
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackBarcodeScannerScreenView
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.extensions.toArrayList
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityRecipeCreatorIngredientsBinding
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorModel
import se.ixdazo.viktklubb.features.logging.barcodescanner.BarcodeScanner
import se.ixdazo.viktklubb.features.logging.barcodescanner.FoodstuffSearchForCodeConnectionRequested
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientActivity
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientRequestedWithFoodstuffId
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientRequestedWithIngredient
import se.ixdazo.viktklubb.features.search.foodstuff.FoodstuffSearchActivity
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.Ingredient
import se.ixdazo.viktklubb.model.SystemNavigationMeasure

class IngredientsActivity : TransparentNavigationActivity() {

    /**
     * The layout is inflated and set as content on first access of binding, not at construction;
     * in onCreate that first access is the binding.viewModel assignment, unless getRootView is
     * called earlier.
     */
    private val binding: ActivityRecipeCreatorIngredientsBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_recipe_creator_ingredients)
    }

    private val viewModel: IngredientsViewModel by viewModel()

    /**
     * Registered in a field initializer, so registration happens before the activity is started,
     * as the Activity Result API requires. Both the plain search and the code-connection search
     * return through this one launcher.
     */
    private val foodstuffSearchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val intent = result.data
        if (result.resultCode == RESULT_OK && intent != null) {
            // A RESULT_OK reply must carry the foodstuff extra, because the non-null assertion
            // throws otherwise; both kinds of search result reach the same view model method.
            val selected = intent.getParcelableExtra<Foodstuff>("com.oblera.ship_food_stuff")!!
            viewModel.onFoodstuffReturnedFromCodeConnectionSearch(selected)
        }
    }

    private val ingredientLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val intent = result.data
            if (result.resultCode == RESULT_OK && intent != null) {
                val ingredient = intent.getParcelableExtra<Ingredient>("com.oblera.ship_ingredient")!!
                // The editor's reply action picks the list operation; an action matching none of
                // the three leaves the list unchanged.
                when (intent.action) {
                    CrudAction.INSERT.toString() -> viewModel.addIngredient(ingredient)
                    CrudAction.UPDATE.toString() -> viewModel.replaceIngredient(ingredient)
                    CrudAction.DELETE.toString() -> viewModel.deleteIngredient(ingredient)
                }
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                viewModel.showContent()
            }
        }

    override fun getRootView(): ViewGroup = binding.rootViewAtRecipeCreatorIngredientsActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to an empty list, 1 portion, 1.0 base portions and CREATE mode;
        // for example, start(activity, list, 4, 2.5f, mode) yields 4 and 2.5.
        viewModel.setInitialData(
            intent.getParcelableArrayListExtra("com.oblera.ship_ingredients") ?: arrayListOf(),
            intent.getIntExtra("com.oblera.ship_portions", 1),
            intent.getFloatExtra("com.oblera.ship_base_portions", 1.0f),
            intent.getParcelableExtra("com.oblera.ship_view_mode") ?: RecipeCreatorModel.Mode.CREATE
        )

        binding.viewModel = viewModel
        // Without a lifecycle owner, observable data bound in the layout would not push updates to
        // the views.
        binding.lifecycleOwner = this
        setupEventsObserver()
    }

    /**
     * The nav-bar filler view takes the measured navigation bar height and the content gets a top
     * margin equal to the status bar height, so content sits between the system bars.
     */
    override fun onTransparentNavigationMeasured(measure: SystemNavigationMeasure) {
        val navBarBackground = binding.navBarBackground
        navBarBackground.layoutParams = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            measure.navBarHeight
        )

        val contentTopMargin = binding.inBetweenSystemNavContent
        (contentTopMargin.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = measure.statusBarHeight
            // Reassigning layoutParams requests a new layout, which mutating the existing params
            // in place does not do.
            contentTopMargin.layoutParams = this
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning from the search or the ingredient editor counts as
        // another screen view.
        viewModel.trackScreenView()
    }

    private fun setupEventsObserver() {
        // Each event is dispatched by the type of its content; an already handled event yields
        // null and matches no branch.
        runEventsCollector(viewModel) { event ->
            // Read once: reading the content marks the event as handled.
            when (val content = event.getContentIfNotHandled()) {
                is RequestRecipeCreatorIngredientsSearch -> openFoodstuffSearch()
                is StartIngredientScanner -> startScanner()
                is RecipeIngredientsPicked -> onIngredientsPicked(content.ingredients)
                is RequestRuntimePermissions -> ActivityCompat.requestPermissions(this, content.permissions, content.requestCode)
                is FoodstuffSearchForCodeConnectionRequested -> {
                    openFoodstuffSearchForCodeConnection(content.scannedCode)
                }
                is ConnectCodeToFoodstuffRequested -> {
                    displayConnectFoodstuffDialog(content.codeRawValue)
                }
                is IngredientRequestedWithFoodstuffId -> openIngredient(content)
                is IngredientRequestedWithIngredient -> openIngredient(content)
            }
        }
    }

    private fun startScanner() {
        // The delegate resolves Tracking from Koin lazily, only when the tracking callback first
        // reads it.
        val tracking: Tracking by inject()
        // The three lambdas forward a scanner screen-view event, the scanned value and a scanning
        // error; BarcodeScanner decides when each runs.
        BarcodeScanner.startCodeScanner(
            this,
            {
                tracking.trackBarcodeScannerScreenView(
                    EventOrigin.button("Recipe creator - ingredients")
                )
            },
            {
                viewModel.onCodeScanned(it)
            },
            {
                viewModel.onScanningError(it)
            }
        )
    }

    private fun onIngredientsPicked(ingredients: List<Ingredient>) {
        // Uses the same extra key that getLauncherIntent writes and onCreate reads, so the caller
        // can read the final list with that key.
        val resultIntent = Intent().putParcelableArrayListExtra("com.oblera.ship_ingredients", ingredients.toArrayList())
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Opens the editor from a bare foodstuff id with no existing ingredient, and its reply comes
     * back through ingredientLauncher.
     */
    private fun openIngredient(payload: IngredientRequestedWithFoodstuffId) {
        val foodstuffId = payload.foodstuffId
        val crudAction = payload.crudAction
        val portions = payload.portions
        val origin = payload.origin

        val intent = IngredientActivity.getLauncherIntent(
            this,
            foodstuffId,
            portions = portions,
            action = crudAction,
            origin = origin
        )
        ingredientLauncher.launch(intent)
    }

    private fun openIngredient(payload: IngredientRequestedWithIngredient) {
        val ingredient = payload.ingredient
        // This overload passes the existing ingredient for editing and takes the foodstuff id from
        // that ingredient rather than from the payload.
        val foodstuffId = payload.ingredient.foodstuff.id
        val portions = payload.portions
        val crudAction = payload.crudAction
        val origin = payload.origin

        val intent = IngredientActivity.getLauncherIntent(
            this,
            foodstuffId,
            ingredient = ingredient,
            portions = portions,
            action = crudAction,
            origin = origin
        )
        ingredientLauncher.launch(intent)
    }

    private fun openFoodstuffSearch() {
        foodstuffSearchLauncher.launch(
            FoodstuffSearchActivity.getLauncherIntent(
                this,
                origin = EventOrigin.page("Create recipe - ingredients"),
                ingredientSearch = true
            )
        )
    }

    /**
     * Tags the search with a barcode origin and passes the scanned code along; the chosen
     * foodstuff still returns through foodstuffSearchLauncher.
     */
    private fun openFoodstuffSearchForCodeConnection(scannedCode: String) {
        foodstuffSearchLauncher.launch(
            FoodstuffSearchActivity.getLauncherIntent(
                this,
                origin = EventOrigin.barcode(),
                ingredientSearch = true,
                codeToConnect = scannedCode
            )
        )
    }

    private fun displayConnectFoodstuffDialog(codeRawValue: String) {
        // The dialog's confirm action hands the raw code back to the view model; this activity
        // does not act on it further.
        BarcodeScanner.makeConnectBarcodeAlertDialog(this, {
            viewModel.onConnectCodeToFoodstuffClicked(codeRawValue)
        }).show()
    }

    companion object {
        /**
         * Mode is cast to Parcelable so that the Parcelable putExtra overload is chosen, matching
         * the getParcelableExtra read in onCreate.
         */
        fun getLauncherIntent(
            context: Context,
            ingredients: List<Ingredient>,
            portions: Int,
            recipeBasePortions: Float = 1.0f,
            mode: RecipeCreatorModel.Mode
        ): Intent = Intent(context, IngredientsActivity::class.java)
            .putExtra("com.oblera.ship_ingredients", ingredients.toArrayList())
            .putExtra("com.oblera.ship_view_mode", mode as Parcelable)
            .putExtra("com.oblera.ship_portions", portions)
            .putExtra("com.oblera.ship_base_portions", recipeBasePortions)

        fun start(
            activity: Activity,
            ingredients: List<Ingredient>,
            portions: Int,
            recipeBasePortions: Float,
            mode: RecipeCreatorModel.Mode
        ) {
            // Uses a fixed request code, so the caller's onActivityResult receives the ingredient
            // list under the same extra key and can tell this result apart from others.
            activity.startActivityForResult(
                getLauncherIntent(activity, ingredients, portions, recipeBasePortions, mode),
                RequestCodes.RECIPE_INGREDIENTS
            )
        }
    }
}
