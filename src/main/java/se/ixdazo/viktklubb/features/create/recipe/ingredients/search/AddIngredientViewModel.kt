/*
 * Backs the screen that finds foodstuffs to add to a recipe as ingredients, either by a typed
 * query or by a scanned barcode. Query edits go into a state flow, and the init block collects it
 * and calls search, which loads results on IO, maps them to UI models, tracks the search and
 * switches the shown content. A clicked result, a scanned code that matches a foodstuff and a
 * foodstuff returned from the code-connection search all end in openIngredientScreen. That method
 * sends the foodstuff id with the portions stored by setInitialData, so setInitialData is expected
 * to run first.
 */
package se.ixdazo.viktklubb.features.create.recipe.ingredients.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.ConnectCodeToFoodstuffRequested
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackBarcodeScanned
import se.ixdazo.viktklubb.core.analytics.events.trackSearchCompleted
import se.ixdazo.viktklubb.core.analytics.events.trackSearchIngredientsToAddToRecipeScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackSearchResultClicked
import se.ixdazo.viktklubb.core.compose.components.searchFieldValueFlow
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodSearchResultUIModel
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.error.LocalizedException
import se.ixdazo.viktklubb.features.logging.barcodescanner.FoodstuffSearchForCodeConnectionRequested
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientRequestedWithFoodstuffId
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.SearchResourceType
import se.ixdazo.viktklubb.model.SectionCategory
import timber.log.Timber

class AddIngredientViewModel(private val searchRepository: SearchRepository) :
	ComposeViewModel() {

	private var day: Date? = null
	private var meal: SectionCategory? = null
	/**
	 * Holds the running search so that a newer query can cancel it, and a stale query's results
	 * never overwrite ingredients.
	 */
	private var searchJob: Job? = null

	// Result list
	var ingredients: List<FoodSearchResultUIModel.Foodstuff> by mutableStateOf(emptyList())
		private set

	// Search
	private val searchQueryMutableFlow = MutableStateFlow(TextFieldValue(""))
	val searchFlow: StateFlow<TextFieldValue> = searchQueryMutableFlow

	init {
		viewModelScope.launch {
			// search only launches a job and returns at once, so collectLatest cancels little
			// here; the cancel inside search is what stops overlapping requests.
			searchQueryMutableFlow.searchFieldValueFlow()
				.collectLatest { search(it.text) }
		}
	}

	/**
	 * Stays at one portion until setInitialData runs, and is passed unchanged with every
	 * ingredient request.
	 */
	private var portions: Float = 1.0f
	/**
	 * Reads the live field text, so click tracking reports the query that is typed when the click
	 * happens.
	 */
	private val searchQuery: String get() = searchFlow.value.text

	fun setInitialData(meal: SectionCategory, day: Date, portions: Float) {
		this.meal = meal
		this.day = day
		this.portions = portions
		trackScreenView()
		showInitialContent()
	}

	fun onConsentGranted() {
		showContent()
	}

	fun onUpNavigationClicked() {
		sendEvent(CloseActivity())
	}

	fun onQueryChanged(query: TextFieldValue) {
		searchQueryMutableFlow.value = query
	}

	private fun search(query: String) {
		searchJob?.cancel()
		searchJob = viewModelScope
			.launch(Dispatchers.Main + defaultApiExceptionHandler { showIngredientsList() }) {
				// A blank query such as "   " shows the placeholder without calling the
				// repository, and leaves the old ingredients in memory.
				if (query.isBlank()) {
					showInitialContent()
					return@launch
				}
				val results = withContext(Dispatchers.IO) {
					searchRepository.searchForRecipeIngredient(query)
				}
				ingredients = withContext(Dispatchers.Default) {
					// The index i gives each UI model its position in the list, e.g. the third
					// result gets 2.
					results.mapIndexed { i, foodSearchResult ->
						searchRepository.makeFoodstuffSearchResultUIModel(foodSearchResult, i)
					}
				}
				// Counted from the mapped models, while the result count comes from the raw
				// results; both lists have the same length.
				val genericHits = ingredients.count { it.searchResult.isGenericFoodstuff() }
				tracking.trackSearchCompleted(query, results.size, "ingredient", genericHits)
				showIngredientsList()
			}
	}

	private fun showInitialContent() = showContent("initial placeholder")

	private fun showIngredientsList() = showContent("ingredients")

	// Result list item click
	fun onIngredientClicked(
		ingredientUiModel: FoodSearchResultUIModel.Foodstuff,
		position: Int,
	) = with(ingredientUiModel) {
		tracking.trackSearchResultClicked(
			searchQuery,
			contentName,
			position,
			SearchResourceType.FOODSTUFF,
			searchResult.isGenericFoodstuff(),
			searchResult.isUserFood(),
			searchResult.isFavourite,
			origin = EventOrigin.page("Ingredient search"),
		)
		openIngredientScreen(id)
	}


	// Tracking
	private fun trackScreenView() {
		tracking.trackSearchIngredientsToAddToRecipeScreenView()
	}

	// Scanning
	fun onScanningError(error: Exception) {
		val localizedException = exceptions.getLocalizedException(error)
		Timber.e(localizedException)
		onScanningError(localizedException)
	}

	/**
	 * After the error is shown, the callback restores whichever content was shown last.
	 */
	private fun onScanningError(error: LocalizedException) = showError(error) {
		showContent(latestContentId)
	}

	fun onCodeScanned(codeRawValue: String) {
		viewModelScope.launch(Dispatchers.Main + localizedExceptionHandler { error ->
			// If no foodstuff exists for the code, offer to connect it to a foodstuff instead of showing an error
			if (error.statusCode == 404) {
				tracking.trackBarcodeScanned(codeRawValue, isFound = false)
				showContent()
				sendEvent(ConnectCodeToFoodstuffRequested(codeRawValue))
			} else {
				onScanningError(error)
			}
		}) {
			// Any failure other than a 404 goes through onScanningError, so a missing code never
			// reaches the error screen.
			val foodstuff =
				withContext(Dispatchers.IO) { searchRepository.getFoodStuffWithCode(codeRawValue) }
			tracking.trackBarcodeScanned(codeRawValue, isFound = true)
			// A matched code skips the result list and opens the ingredient screen directly.
			openIngredientScreen(foodstuff.id)
		}
	}

	fun onConnectCodeToFoodstuffClicked(codeRawValue: String) {
		sendEvent(FoodstuffSearchForCodeConnectionRequested(codeRawValue))
	}

	/**
	 * A foodstuff picked in the code-connection search is opened like a clicked result, with the
	 * same stored portions.
	 */
	fun onFoodstuffReturnedFromSearch(foodstuff: Foodstuff) {
		openIngredientScreen(foodstuff.id)
	}

	private fun openIngredientScreen(foodstuffId: Long) {
		sendEvent(
			IngredientRequestedWithFoodstuffId(
				foodstuffId,
				portions,
				origin = EventOrigin.item("Ingredient @ Add ingredient"),
			))
	}
}
