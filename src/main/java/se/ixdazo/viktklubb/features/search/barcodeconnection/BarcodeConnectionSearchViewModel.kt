/*
 * Lets the user search foodstuffs to link to a scanned barcode. A query runs on the IO dispatcher,
 * and its results become list rows: a divider follows each row except the last, and a create-food
 * button is always appended. Tapping a result loads that foodstuff, connects it to the stored gtin
 * and shows a confirmation toast. It then sends either a log-foodstuff or an ingredient event,
 * depending on the connection mode. setInitialData is meant to run before any search or click,
 * since category, day, gtin, mode and redirect all feed those events.
 */
package se.ixdazo.viktklubb.features.search.barcodeconnection

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.ConnectionMode
import se.ixdazo.viktklubb.core.CreateFoodstuffOnSearchResultsClicked
import se.ixdazo.viktklubb.core.CreateIngredientOnSearchResultsClicked
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientRequestedWithFoodstuff
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackSearchFoodstuffForBarcodeScreenView
import se.ixdazo.viktklubb.core.databinding.DividerItemViewHolderModel
import se.ixdazo.viktklubb.core.databinding.FoodSearchResultViewHolderModel
import se.ixdazo.viktklubb.core.databinding.LabeledButtonVHM
import se.ixdazo.viktklubb.core.databinding.Margins
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.core.viewmodel.RecyclerViewBaseViewModel
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel

class BarcodeConnectionSearchViewModel(tracking: Tracking, private val repository: DefaultRepository) : RecyclerViewBaseViewModel() {

    var category: SectionCategory = CategoriesLocal.withCurrentTimeOfDay()
        private set
    var dayDate: Date = Date.now()
        private set
    /**
     * Built from the default category and today's date at construction; setInitialData replaces
     * it, and it is not rebuilt when category or dayDate change later.
     */
    var onLoggedRedirectTo: Redirect = Redirect.MealSummary(category = category, day = dayDate)
        private set

    var connectionMode: ConnectionMode = ConnectionMode.FOODSTUFF_CONNECTION
        private set
    var gtin: String = ""
        private set
    /**
     * Last query passed to search, kept so the error button can rerun it; while it is still null,
     * retrying only shows the content again.
     */
    private var query: String? = null
    private var searchJob: Job? = null

    /**
     * Reruns the last query before switching back to content, so the list is refreshed once the
     * new results arrive.
     */
    override val onErrorClicked: () -> Unit = {
        query?.let { query -> search(query) }
        showContent()
    }

    val clearSearchListener: () -> Unit = { showInitialEmptyState() }

    private val onResultClicked = { holderModel: FoodSearchResultViewHolderModel,
                                    _: SharedElementTransitions ->
        connectFoodstuffToBarcode(holderModel.searchResult)
    }

    /**
     * Appended after every result set, including an empty one. Its click sends the create event
     * matching the connection mode; any other mode sends nothing.
     */
    private val createFoodButtonItem = LabeledButtonVHM(
        labelText = repository.resources.getString(R.string.label_create_foodstuff_for_barcode_header),
        buttonTitle = repository.resources.getString(R.string.action_create_foodstuff),
        icon = repository.resources.getDrawable(R.drawable.ic_create_black_14dp)
    ).apply {
        onButtonClicked = {
            if (connectionMode == ConnectionMode.FOODSTUFF_CONNECTION) {
                sendEvent(CreateFoodstuffOnSearchResultsClicked)
            } else if (connectionMode == ConnectionMode.INGREDIENT_CONNECTION) {
                sendEvent(CreateIngredientOnSearchResultsClicked)
            }
        }
    }

    fun setInitialData(
        category: SectionCategory,
        dayDate: Date,
        connectionMode: ConnectionMode,
        gtin: String,
        onLoggedRedirectTo: Redirect
    ) {
        this.category = category
        this.dayDate = dayDate
        this.connectionMode = connectionMode
        this.gtin = gtin
        this.onLoggedRedirectTo = onLoggedRedirectTo
    }

    private fun showInitialEmptyState() {
        updateItems(emptyList())
    }

    fun search(query: String) {
        this.query = query
        // Cancelling the previous job discards its pending results, so a slow earlier query cannot
        // overwrite the list of a newer one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            // The repository call runs off the main thread, and the list update then runs back on
            // Main, where updateItems is called.
            val results = withContext(Dispatchers.IO) {
                repository.searchForFoodstuff(query)
            }
            onResultsUpdated(results)
        }
    }

    private fun connectFoodstuffToBarcode(searchResult: FoodSearchResult) {
        // This job is not stored in searchJob, so a new search does not cancel a connection
        // already in progress.
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            showProgress()
            val foodstuff = withContext(Dispatchers.IO) {
                val foodstuff = repository.getFoodstuff(searchResult.id)
                // The block's last expression is the value of connectFoodstuff, and that value,
                // not the fetched foodstuff, is what the ingredient event receives.
                repository.connectFoodstuff(foodstuff, gtin)
            }
            res.showInfoToast(
                R.drawable.ic_check_white_24dp,
                R.string.label_barcode_connected_info_toast,
                false
            )
            // The toast shows before the event is sent. With a mode other than these two, the
            // barcode is still connected but no navigation event follows.
            if (connectionMode == ConnectionMode.FOODSTUFF_CONNECTION) {
                sendEvent(LogFoodstuffRequestedWithFoodstuffId(
                        foodstuffId = searchResult.id,
                        category = category,
                        crudAction = CrudAction.INSERT,
                        day = dayDate,
                        redirect = onLoggedRedirectTo,
                        scannedCode = gtin,
                        eventOrigin = EventOrigin.barcode()
                )
                )
            } else if (connectionMode == ConnectionMode.INGREDIENT_CONNECTION) {
                sendEvent(IngredientRequestedWithFoodstuff(
                        foodstuff,
                        CrudAction.INSERT,
                        gtin,
                        EventOrigin.barcode()
                )
                )
            }
        }
    }

    private fun onResultsUpdated(results: List<FoodSearchResult>) {
        val vhms = results.mapIndexed { index, foodSearchResult ->
            FoodSearchResultViewHolderModel(
                searchResult = foodSearchResult,
                position = index,
                description = repository.utils.getFoodSearchResultItemDescriptionSpanned(foodSearchResult)
            ).also { it.onItemClicked = onResultClicked }
        }

        // Example: results A, B, C give A, divider 0, B, divider 1, C, then the button, six items
        // in all; no results give only the button.
        val items = mutableListOf<ViewHolderModel>()
        if (vhms.isEmpty()) {
            items.add(createFoodButtonItem)
        } else {
            vhms.forEachIndexed { index, vhm ->
                items.add(vhm)
                // The last result gets no divider, so the button follows it directly.
                if (index < vhms.size - 1) {
                    items.add(getSearchResultItemDivider(index))
                }
            }
            items.add(createFoodButtonItem)
        }
        updateItems(items)
    }

    /**
     * The id comes from the result index, which keeps dividers distinct within one list; both side
     * margins use the same large margin dimension.
     */
    private fun getSearchResultItemDivider(index: Int) =
        DividerItemViewHolderModel(
            id = index.toString(),
            margins = Margins(
                marginStart = repository.resources.getDimension(R.dimen.margin_large),
                marginEnd = repository.resources.getDimension(R.dimen.margin_large)
            )
        )

    fun trackScreen() {
        tracking.trackSearchFoodstuffForBarcodeScreenView()
    }
}
