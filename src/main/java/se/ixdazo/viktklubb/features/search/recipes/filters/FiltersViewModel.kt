/*
 * Backs a screen where the user picks recipe search filters or, while creating a recipe, recipe
 * tags. Callers first call setInitialData, then loadWithFilters or loadWithTags. These fetch every
 * available option, mark the preselected ones and store the result in allFilters. Assigning
 * allFilters splits the options into per-category Compose state and refreshes the call-to-action
 * button. In filter mode, every selection change re-runs a recipe search so the button can show a
 * result count. onCtaButtonClicked turns the selections back into Filters or Tags and sends them
 * out as an event.
 */
package se.ixdazo.viktklubb.features.search.recipes.filters

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.RecipeFiltersPicked
import se.ixdazo.viktklubb.core.RecipeTagsPicked
import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackCreateRecipeTagsScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackRecipeFiltersSet
import se.ixdazo.viktklubb.core.analytics.events.trackRecipeFiltersScreenView
import se.ixdazo.viktklubb.core.compose.components.TagUiModel
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorModel
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.search.recipes.search.RecipesSearchParams
import se.ixdazo.viktklubb.model.Filter
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.Tag
import se.ixdazo.viktklubb.model.Tags
import timber.log.Timber

class FiltersViewModel(
    private val foodRepository: FoodRepository,
    private val searchRepository: SearchRepository,
    private val units: UnitsProvider
) : ComposeViewModel() {

    /** All ui models which should be rendered as filters/tags in UI*/
    var mealFilters by mutableStateOf<List<TagUiModel>>(emptyList())
        private set
    var dietFilters by mutableStateOf<List<TagUiModel>>(emptyList())
        private set
    var mainIngredientFilters by mutableStateOf<List<TagUiModel>>(emptyList())
        private set
    var typeOfDishFilters by mutableStateOf<List<TagUiModel>>(emptyList())
        private set
    var themeFilters by mutableStateOf<List<TagUiModel>>(emptyList())
        private set

    /**
     * Holds a slider step rather than kcal. The kcal limit is step times STEP_SIZE, and the label
     * reads "no limit" once that product exceeds MAX_VALUE.
     */
    var maxKcalFilter by mutableStateOf(
        MaxKcalFilterUiModel.initial(getMaxKcalKcalText(MaxKcalFilterUiModel.INITIAL_VALUE))
    )
        private set

    var minRatingFilter by mutableStateOf(MinRatingFilterUiModel.initial())
        private set

    /* It is used for setting correct texts on activity and in CTA button.
     * We will want to display only filters or only tags */
    var isFiltersView by mutableStateOf(true)
        private set

    /**
     * When this is non-null the screen is titled as a tags screen, and tag-mode screen views are
     * tracked with it.
     */
    private var recipeCrud: RecipeCreatorModel.Mode? = null
    private var searchQuery: String = ""

    /** All filters/tags in one list which internal VM is logic working with */
    private var allFilters = listOf<TagUiModel>()
        set(value) {
            field = value
            redistributeFilters()
            updateCtaButtonTitle()
        }

    /**
     * Keeps the in-flight count search so that a newer request cancels it. Otherwise a slower,
     * stale count could overwrite a newer title.
     */
    private var buttonTitleJob: Job? = null

    var ctaButtonTitle by mutableStateOf("")
        private set

    var ctaButtonEnabled by mutableStateOf(false)
        private set

    /**
     * trackScreenView reads this, so setInitialData must run before it, or the lateinit access
     * throws.
     */
    private lateinit var origin: EventOrigin
    var viewTitle by mutableStateOf("")
        private set

    var redirect: Redirect = Redirect.none
        private set

    /**
     * Once Clear all has been pressed, back applies the cleared selection through
     * onCtaButtonClicked instead of just closing.
     */
    var clearAllUsed = false

    fun setInitialData(
        recipeCrud: RecipeCreatorModel.Mode?,
        searchQuery: String = "",
        redirect: Redirect,
        origin: EventOrigin
    ) {
        this.recipeCrud = recipeCrud
        this.searchQuery = searchQuery
        this.redirect = redirect
        this.origin = origin
        // With a blank query the button title is not computed here. It is first computed when
        // loading assigns allFilters.
        if (searchQuery.isNotBlank()) {
            updateCtaButtonTitle()
        }

        viewTitle =
            if (recipeCrud != null) res.getString(R.string.screen_title_tags) else res.getString(
                R.string.screen_title_filters
            )
    }

    /**
     * In tag mode nothing is tracked if no recipe mode was given.
     */
    fun trackScreenView() {
        if (isFiltersView) {
            tracking.trackRecipeFiltersScreenView(origin)
        } else {
            recipeCrud?.let { tracking.trackCreateRecipeTagsScreenView(it, origin) }
        }
    }

    fun loadWithFilters(selectedFilters: Filters) {
        isFiltersView = true
        // Passing true makes loadData fetch filter options. loadWithTags relies on the default
        // false and fetches tags instead.
        loadData(transformToTagsUiModels(selectedFilters), true)
    }

    fun loadWithTags(selectedTags: Tags) {
        isFiltersView = false
        loadData(transformToTagsUiModels(selectedTags))
    }

    private fun transformToTagsUiModels(filters: Filters) =
        filters.allFilters.map { filter -> TagUiModel.withRecipeFilter(filter) }

    private fun transformToTagsUiModels(tags: Tags) =
        tags.allTags.map { tag -> TagUiModel.withRecipeTag(tag) }

    /**
     * The lambda given to defaultApiExceptionHandler calls loadData again with the same arguments.
     */
    private fun loadData(preSelectedTags: List<TagUiModel>, isFiltersView: Boolean = false) {
        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler {
                loadData(
                    preSelectedTags,
                    isFiltersView
                )
            }
        ) {
            showProgress()
            // Both filter and tag results are mapped with withRecipeTag, so the two modes share
            // one model type.
            val fullTagsWithSelections = withContext(Dispatchers.IO) {
                if (isFiltersView) foodRepository.getAvailableRecipeFilters()
                else foodRepository.getAvailableRecipeTags()
            }.map { tag -> // all possible tags without selection
                TagUiModel.withRecipeTag(tag)
            }.let { recipeTags ->
                if (preSelectedTags.isEmpty()) {
                    recipeTags
                } else {
                    recipeTags.map { recipeTag -> // selecting what user wants for some default selections
                        val selectedTag = preSelectedTags.firstOrNull { filter ->
                            filter.category == recipeTag.category && filter.value == recipeTag.value
                        }

                        if (selectedTag != null) {
                            recipeTag.copy(selected = true)
                        } else {
                            recipeTag
                        }
                    }.also {
                        // The MAX_KCAL and MIN_RATING entries come from the preselected list and
                        // feed the slider and rating models. This block only runs when something
                        // was preselected; otherwise both keep their initial values.
                        val selectedMaxKcal =
                            preSelectedTags.firstOrNull { filter -> filter.category == "MAX_KCAL" }
                        val selectedMinRating =
                            preSelectedTags.firstOrNull { filter -> filter.category == "MIN_RATING" }

                        selectedMaxKcal?.run {
                            // Integer division turns kcal back into a step and rounds down. For
                            // example, 450 kcal with a step size of 100 gives step 4.
                            val step = intValue / MaxKcalFilterUiModel.STEP_SIZE
                            maxKcalFilter = MaxKcalFilterUiModel(
                                step,
                                getMaxKcalKcalText(step)
                            )
                        }
                        selectedMinRating?.run {
                            minRatingFilter = MinRatingFilterUiModel(floatValue)
                        }
                    }
                }
            }

            // This assignment triggers redistribution and the button update before the content is
            // shown.
            allFilters = fullTagsWithSelections
            showContent()
        }
    }

    /**
     * Tags whose category is none of these five stay in allFilters and are still collected, but
     * appear in no list.
     */
    private fun redistributeFilters() {
        mealFilters = allFilters.filter { filter -> filter.category == "MEAL" }
        dietFilters = allFilters.filter { filter -> filter.category == "DIET" }
        themeFilters = allFilters.filter { filter -> filter.category == "THEME" }
        mainIngredientFilters = allFilters.filter { filter -> filter.category == "MAIN_INGREDIENT" }
        typeOfDishFilters = allFilters.filter { filter -> filter.category == "TYPE_OF_DISH" }
    }

    private fun updateCtaButtonTitle() {
        if (isFiltersView) {
            buttonTitleJob?.cancel()
            // A failing search only clears the title. ctaButtonEnabled keeps whatever value it
            // had.
            buttonTitleJob = viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
                Timber.e(throwable)
                ctaButtonTitle = ""
            }) {
                val filters = collectFilters()
                val recipesSearchParams = RecipesSearchParams(filters, searchQuery)
                // When there is nothing to search with, the button is disabled and blank instead
                // of counting all recipes.
                if (!recipesSearchParams.isNotEmpty()) {
                    ctaButtonEnabled = false
                    ctaButtonTitle = ""
                    return@launch
                }
                // The count is the size of the returned list.
                val count = withContext(Dispatchers.IO) {
                    searchRepository.searchForRecipe(recipesSearchParams)
                }.size

                val recipePluralPart =
                    res.getQuantityAwareString(R.plurals.generic_recipe, count)
                ctaButtonEnabled = count > 0

                // For example, 250 results give the template with " 200+ " plus the plural word, 3
                // give " 3 " plus the plural word, and 0 gives the no-recipes text with the button
                // disabled.
                ctaButtonTitle = when {
                    count >= 200 -> {
                        res.getString(
                            R.string.template_show_filtered_recipes,
                            " 200+ $recipePluralPart"
                        )
                    }

                    count > 0 -> {
                        res.getString(R.string.template_show_filtered_recipes, " $count $recipePluralPart")
                    }

                    else -> {
                        res.getString(R.string.button_title_filters_no_recipes)
                    }
                }
            }
        } else {
            // Tag mode needs no search, so the button is always enabled with a fixed label.
            ctaButtonTitle = res.getString(R.string.action_done)
            ctaButtonEnabled = true
        }
    }

    fun onBackPressed() {
        if (clearAllUsed) {
            onCtaButtonClicked()
        } else {
            sendEvent(CloseActivity())
        }
    }

    fun onClearAllClicked() {
        clearAllUsed = true
        // The reassignment triggers a count search. Kcal and rating are reset afterwards, and the
        // kcal label is set to the no-limit text directly rather than derived from a step.
        allFilters = allFilters.map { tag ->
            tag.copy(selected = false)
        }
        maxKcalFilter =
            MaxKcalFilterUiModel.initial(res.getString(R.string.label_no_limit))
        minRatingFilter = MinRatingFilterUiModel.initial()
    }

    fun onFilterClicked(tag: TagUiModel) {
        // The comparison is equality of the whole model, so every model equal to the tapped one is
        // toggled.
        allFilters = allFilters.map { recipeTag ->
            if (recipeTag == tag) {
                recipeTag.copy(selected = !recipeTag.selected)
            } else {
                recipeTag
            }
        }
    }

    fun onMaxKcalFilterStepChanged(step: Int) {
        // Skipping an unchanged step avoids a new search on each slider callback that does not
        // move the step.
        if (step != maxKcalFilter.step) {
            maxKcalFilter = maxKcalFilter.copy(
                step,
                getMaxKcalKcalText(step)
            )
            updateCtaButtonTitle()
        }
    }

    private fun getMaxKcal(step: Int) = step * MaxKcalFilterUiModel.STEP_SIZE

    private fun getMaxKcalKcalText(step: Int): String {
        return if (getMaxKcal(step) > MaxKcalFilterUiModel.MAX_VALUE) {
            res.getString(R.string.label_no_limit)
        } else {
            units.formatter.kcal(getMaxKcal(step))
        }
    }

    /**
     * Unlike the kcal slider, this has no equality guard, so every call starts a new search.
     */
    fun onMinRatingChanged(minRating: Float) {
        minRatingFilter = minRatingFilter.copy(minRating = minRating)
        updateCtaButtonTitle()
    }

    fun onCtaButtonClicked() {
        if (isFiltersView) {
            val selectedFilters = collectFilters()
            // The copy into a local val lets the smart cast to Redirect.RecipesSearch work. Only
            // that redirect type gets the filters; any other redirect is sent unchanged.
            val localRedirect = redirect
            tracking.trackRecipeFiltersSet(selectedFilters.allFilters)
            if (redirect.isNone) {
                sendEvent(RecipeFiltersPicked(selectedFilters))
            } else {
                val redirectWith =
                    if (localRedirect is Redirect.RecipesSearch) localRedirect.copy(filters = selectedFilters) else localRedirect

                sendEvent(RedirectRequested(redirectWith))
            }
        } else {
            sendEvent(RecipeTagsPicked(collectTags()))
        }
    }

    /**
     * Builds Filters from the selected tags plus the kcal and rating models. MAX_KCAL is stored in
     * kcal, step times STEP_SIZE, as text; MIN_RATING is the Float's text, for example "4.0". Each
     * of the two is added only when its model reports hasValue.
     */
    private fun collectFilters(): Filters {
        var allSelectedFilters = allFilters.filter { it.selected }
            .map { recipeTag -> Filter(recipeTag.category, recipeTag.value) }

        if (maxKcalFilter.hasValue) {
            allSelectedFilters = allSelectedFilters +
                    Filter(
                        "MAX_KCAL",
                        getMaxKcal(maxKcalFilter.step).toString()
                    )
        }

        if (minRatingFilter.hasValue) {
            allSelectedFilters = allSelectedFilters +
                    Filter("MIN_RATING", minRatingFilter.minRating.toString())
        }

        return Filters(allSelectedFilters)
    }

    /**
     * Tag mode returns only the selected tag models, keeping id and priority. Kcal and rating are
     * never included.
     */
    private fun collectTags(): Tags = Tags(
        allFilters
            .filter { recipeFilter -> recipeFilter.selected }
            .map { tag -> Tag(tag.id, tag.category, tag.value, tag.priority) }
    )
}
