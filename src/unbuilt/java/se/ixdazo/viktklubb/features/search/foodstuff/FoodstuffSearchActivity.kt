package se.ixdazo.viktklubb.features.search.foodstuff

import android.content.Context
import android.content.Intent
import android.os.Bundle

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

class FoodstuffSearchActivity : BaseComponentActivity() {
    companion object {
        /**
         * These strings must equal the content ids in ViewState.Content that RootContent matches.
         */
        const val CONTENT_ID_INITIAL = "initial"
        const val CONTENT_ID_SEARCH_RESULTS = "search results"
        const val CONTENT_ID_NO_RESULTS = "no results"

        fun getLauncherIntent(
            context: Context,
            origin: EventOrigin,
            ingredientSearch: Boolean,
            meal: SectionCategory? = null,
            codeToConnect: String? = null,
        ) = Intent(context, FoodstuffSearchActivity::class.java)
            .putExtra("com.oblera.ship_event_origin", origin)
            .putExtra("com.oblera.ship_ingredient_search", ingredientSearch)
            .putExtra("com.oblera.ship_section_category", meal)
            .putExtra("com.oblera.ship_GTIN_CODE", codeToConnect)
    }

    val viewModel: FoodstuffSearchViewModel by viewModel()

    private val createFoodstuffLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == RESULT_OK && data != null) {
                // A successful result with data must carry the created foodstuff under this key,
                // or `!!` throws.
                val foodstuff = data.getParcelableExtra<Foodstuff>("com.oblera.ship_food_stuff")!!
                viewModel.onFoodstuffCreated(foodstuff)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The origin extra is required, and `!!` throws if the activity was started without the
        // one getLauncherIntent puts.
        val origin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
        val meal = intent.getParcelableExtra<SectionCategory>("com.oblera.ship_section_category")
        val scannedCode = intent.getStringExtra("com.oblera.ship_GTIN_CODE")
        // A missing flag means an ordinary foodstuff search, not an ingredient search.
        val isIngredients = intent.getBooleanExtra("com.oblera.ship_ingredient_search", false)

        // The launch data goes to the view model before the UI and the event collectors start.
        viewModel.setInitialData(meal, scannedCode, isIngredients, origin)

        setContent {
            TransparentViewRoot {
                val state = viewModel.viewStateFlow.collectAsState().value
                val query = viewModel.searchFlow.collectAsState().value

                RootContent(
                    state = state,
                    searchResults = viewModel.searchResults,
                    query = query,
                    onSearchResultClick = { index, searchResult ->
                        viewModel.onSearchResultClicked(searchResult, index)
                    },
                    onSearchTextChange = { viewModel.onQueryChanged(it) },
                    onUpNavigation = { viewModel.onUpNavigationClicked() },
                    onCreateFoodstuffClick = { viewModel.onCreateFoodstuffClicked() },
                )
            }
        }

        setupEventObservers()
    }

    fun setupEventObservers() {
        viewModel.runSpecialApiErrorsCollector()
        // Payloads of any other type, and null, match no branch and are ignored.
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
     * The meal and scanned code go back under the same keys getLauncherIntent uses, so the caller
     * reads them as it sent them. The activity then closes.
     */
    private fun returnFoodstuff(payload: ReturnFoodstuffRequested) {
        val result =
            Intent()
                .putExtra("com.oblera.ship_food_stuff", payload.foodstuff)
                .putExtra("com.oblera.ship_section_category", payload.meal)
                .putExtra("com.oblera.ship_GTIN_CODE", payload.scannedCode)

        setResult(RESULT_OK, result)
        finish()
    }

    override fun onHealthDataConsentGranted() {
        viewModel.onConsentGranted()
    }
}
