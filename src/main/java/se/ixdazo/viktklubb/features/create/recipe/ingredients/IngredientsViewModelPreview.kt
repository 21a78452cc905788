/*
 * Serves the ingredients screen contract with sample data and no real saving or tracking. Every
 * screen value lives in a MutableStateFlow. Two coroutines on the main dispatcher recompute the
 * kcal texts whenever the ingredient list changes, and the headline whenever the selected portions
 * change. The init block starts those collectors and then seeds two recipe portions, either with
 * mock smoothie ingredients or with nothing. It then remembers the first seeded ingredient, so
 * each add click appends a copy of it.
 */
package se.ixdazo.viktklubb.features.create.recipe.ingredients

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

import se.ixdazo.viktklubb.core.compose.components.searchresults.IngredientUiModel
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.core.extensions.randomUUID
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.utils.Mocks

class IngredientsViewModelPreview(
	private val context: Context,
	private val emptyList: Boolean = false
) : IngredientsManagerViewModelContract {
	
	override val repository: IngredientsRepository = IngredientsRepository(ContextResourcesProvider(context))
	
	private val mocks = Mocks.get(context)
	override val ingredientsStateFlow: MutableStateFlow<List<IngredientUiModel>> = MutableStateFlow(emptyList())
	override val showPortionsDropdown: MutableStateFlow<Boolean> = MutableStateFlow(false)
	override val portionsDropdownItemsStateFlow: MutableStateFlow<List<DropdownItem<Float>>> = MutableStateFlow(emptyList())
	/**
	 * Starts from the repository's dropdown item for 1f, the same value as the recipeBasePortions
	 * default.
	 */
	override val selectedPortionsStateFlow: MutableStateFlow<DropdownItem<Float>> = MutableStateFlow(repository.getPortionsDropdownItem(1f))
	override val ingredientsHeadlineTextStateFlow: MutableStateFlow<String> = MutableStateFlow("")
	override val topKcalTextStateFlow: MutableStateFlow<String> = MutableStateFlow("")
	override val bottomKcalTextStateFlow: MutableStateFlow<String> = MutableStateFlow("")
	override var recipeBasePortions: Float = 1f
	/**
	 * Assigned at the end of init; stays null when emptyList is true, and then add clicks do
	 * nothing.
	 */
	private var ingredientToAdd: IngredientUiModel?
	
	init {
		// A StateFlow hands its current value to a new collector, so the texts are computed for
		// the seeded list too; collectLatest drops an unfinished update when a newer list arrives.
		CoroutineScope(Dispatchers.Main).launch {
			ingredientsStateFlow.collectLatest { uiModels ->
				updateKcalPerPortionTexts(uiModels)
			}
		}
		CoroutineScope(Dispatchers.Main).launch {
			selectedPortionsStateFlow.collectLatest { dropdownItem ->
				updateIngredientsHeadlineText(dropdownItem.value.toFloat())
			}
		}
		
		setInitialData(
			recipePortions = 2f,
			recipeBasePortions = 1f,
			ingredients = if (emptyList) {
				emptyList()
			} else {
				mocks.mockSmoothieIngredients()
			}
		)
		
		// Read after setInitialData, so it reflects whatever that call placed in
		// ingredientsStateFlow.
		ingredientToAdd = ingredientsStateFlow.value.firstOrNull()
	}
	
	override fun onAddIngredientsClicked() {
		// The copy gets a fresh UUID, so repeated adds never share an identifier with the seed.
		ingredientToAdd?.let {
			addIngredients(
				listOf(
					it.copy(
						uuid = randomUUID()
					)
				)
			)
		}
	}
	
	override fun onIngredientClicked(ingredient: IngredientUiModel) {
	
	}
	
	override fun save() {
	
	}
	
	override fun trackScreenView() {
	
	}
	
}
