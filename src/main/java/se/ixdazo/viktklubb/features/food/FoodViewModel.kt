/*
 * Backs the Food tab screen with observable Compose state: recipe tips, food articles, article
 * tags, a bookmark count and refresh and hint flags. loadData fetches tags, settings, bookmark ids
 * and recipe tips in parallel on the IO dispatcher, then fetches articles, fills the state and
 * reports a screen view with read statistics. Click handlers record an analytics event where one
 * exists and pass navigation requests to sendEvent. The weekly menu button reads user settings
 * through a cache that both loadData and openWeeklyMenu overwrite. A repeat tap on the tab goes
 * out on uiEventFlow instead of sendEvent.
 */
package se.ixdazo.viktklubb.features.food

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.ArticleItemClicked
import se.ixdazo.viktklubb.core.ExternalUrlClicked
import se.ixdazo.viktklubb.core.FilteredArticlesRequested
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.ShowShoppingList
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackFoodScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackFoodTabMenuButtonClicked
import se.ixdazo.viktklubb.core.analytics.events.trackFoodTabRecipesButtonClicked
import se.ixdazo.viktklubb.core.analytics.events.trackFoodTabShoppingListButtonClicked
import se.ixdazo.viktklubb.core.analytics.events.trackArticleClicked
import se.ixdazo.viktklubb.core.analytics.events.trackArticleCategoryClicked
import se.ixdazo.viktklubb.core.compose.components.searchresults.CompactRecipeCardUIModel
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.articles.ArticlesRepository
import se.ixdazo.viktklubb.features.navigation.NavigationTabTappedAgain
import se.ixdazo.viktklubb.features.recipes.RecipesActivityRequested
import se.ixdazo.viktklubb.features.settings.SettingsRepository
import se.ixdazo.viktklubb.features.settings.UserSettings
import se.ixdazo.viktklubb.features.weeklymenu.VektlubbMenuIntroductionRequested
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRequested
import se.ixdazo.viktklubb.features.weeklymenu.WellobeMenuIntroductionRequested
import se.ixdazo.viktklubb.model.ArticleItem
import se.ixdazo.viktklubb.utils.UnitFormatter

class FoodViewModel(
    private val articlesRepository: ArticlesRepository,
    private val searchRespository: SearchRepository,
    private val settingsRepository: SettingsRepository,
    private val unitFormatter: UnitFormatter
) : ComposeViewModel() {

    private var userSettingsCache: UserSettings? = null

    /**
     * A StateFlow needs an initial value, so this starts with a placeholder that is not a
     * NavigationTabTappedAgain event.
     */
    private val uiEventMutableFlow = MutableStateFlow<Any>("")
    val uiEventFlow: StateFlow<Any> = uiEventMutableFlow

    // Returns the cached settings, loading and caching them on first use
    private suspend fun getUserSettings(): UserSettings = coroutineScope {
        // The cache lookup and any repository load both run on the IO dispatcher, and a loaded
        // result is stored for later calls.
        withContext(Dispatchers.IO) {
            userSettingsCache ?: settingsRepository.getUserSettings().also {
                userSettingsCache = it
            }
        }
    }

    var recipesTips: List<CompactRecipeCardUIModel> by mutableStateOf(emptyList())
        private set

    var articles: List<ArticleItem> by mutableStateOf(emptyList())
        private set

    var tags: List<ArticleTag> by mutableStateOf(emptyList())
        private set

    var bookmarksCount: Int by mutableStateOf(0)
        private set

    var isRefreshingState: Boolean by mutableStateOf(false)
        private set

    var shouldShowWeeklyMenuHint: Boolean by mutableStateOf(false)
        private set

    /**
     * With isRefresh false the progress state is shown first; with true the caller has already set
     * isRefreshingState, and the end of the load clears it instead of calling showContent.
     */
    fun loadData(isRefresh: Boolean = false) {
        if (!isRefresh) showProgress()
        // The handler's lambda clears the refresh flag and then calls loadData() with no argument,
        // so that load shows progress even if a refresh started it.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { isRefreshingState = false; loadData() }) {
            val tagsRequest = async(Dispatchers.IO) { articlesRepository.getFoodArticlesTags() }
            val userSettingsRequest = async(Dispatchers.IO) { settingsRepository.getUserSettings() }
            val bookmarkedIdsRequest = async(Dispatchers.IO) { articlesRepository.getBookmarkedArticlesIds() }
            // This async runs on the Main context of the launch, but getRecipeTips moves its own
            // network call to IO.
            val recipesTipsRequest = async { getRecipeTips() }


            tags = tagsRequest.await()
            // Every load overwrites the settings cache, so the weekly menu check sees settings no
            // older than the last load.
            userSettingsCache = userSettingsRequest.await()
            bookmarksCount = bookmarkedIdsRequest.await().size
            // Articles are fetched only after the three earlier awaits, not in parallel with them.
            articles = withContext(Dispatchers.IO) { articlesRepository.getFoodRelatedArticles() }
            recipesTips = recipesTipsRequest.await()

            val totalRead = articles.count { it.wasRead }
            // The empty check avoids 0/0, whose NaN would make roundToInt throw; for example 3
            // read of 8 gives 37.5, which rounds to 38.
            val percentageRead = if (articles.isEmpty()) 0 else (totalRead.toFloat() / articles.size * 100).roundToInt()
            tracking.trackFoodScreenView(
                totalRead,
                percentageRead
            )
            if (isRefresh) isRefreshingState = false else showContent()
        }
    }

    private suspend fun getRecipeTips(): List<CompactRecipeCardUIModel> {
        val searchResults = withContext(Dispatchers.IO) { searchRespository.getFeaturedRecipes() }
        // Only the first five featured recipes are kept, or fewer if the search returns fewer; a
        // recipe without an image gets a null URL.
        return searchResults.take(5).map {
            CompactRecipeCardUIModel(it.id, it.getNameAndBrand(), unitFormatter.kcal(it.kcal), it.image?.highResUrl)
        }
    }

    fun updateBookmarksCount() {
        // Only the count is reloaded here; the handler's lambda falls back to a full loadData.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            bookmarksCount = withContext(Dispatchers.IO) { articlesRepository.getBookmarkedArticlesIds().size }
        }
    }

    fun refreshData() {
        // The flag is set before loading so the refresh indicator stays on until loadData clears
        // it.
        isRefreshingState = true
        loadData(isRefresh = true)
    }

    fun onMenuClicked() {
        tracking.trackFoodTabMenuButtonClicked()
        openWeeklyMenu()
    }

    fun onRecipesClicked() {
        tracking.trackFoodTabRecipesButtonClicked()
        sendEvent(RecipesActivityRequested(EventOrigin.button("Recipes @ Food tab")))
    }

    fun onShoppingListClicked() {
        tracking.trackFoodTabShoppingListButtonClicked()
        sendEvent(ShowShoppingList(EventOrigin.button("Shopping list @ Food tab")))
    }

    private fun openWeeklyMenu() {
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            // Uses the cache when present, otherwise loads and caches the settings.
            var userSettings = getUserSettings()
            // Reloads the cached settings from the repository when the menu has not been
            // introduced yet, so an introduction finished since the last load counts.
            if (!userSettings.menuIntroduced) {
                userSettings = withContext(Dispatchers.IO) { settingsRepository.getUserSettings() }
                userSettingsCache = userSettings
            }
            // When the menu is still not introduced, only Sweden and Norway get an introduction
            // event; other countries send nothing and the menu does not open.
            if (!userSettings.menuIntroduced) {
                when (CountryVariants.currentVariant.country) {
                    Country.SWEDEN -> sendEvent(WellobeMenuIntroductionRequested)
                    Country.NORWAY -> sendEvent(VektlubbMenuIntroductionRequested)
                    else -> Unit
                }
            } else {
                sendEvent(WeeklyMenuRequested(origin = EventOrigin.button("Weekly menu @ Food tab")))
            }
        }
    }

    fun onFoodTabTappedAgain() {
        // Goes out on uiEventFlow rather than through sendEvent.
        uiEventMutableFlow.value = NavigationTabTappedAgain(1)
    }

    fun onTagClicked(tag: ArticleTag) {
        tracking.trackArticleCategoryClicked(tag.name, EventOrigin.page("Food"))
        // A tag with a URL opens it externally; otherwise its name and params request a filtered
        // article list.
        if (tag.url != null) {
            sendEvent(ExternalUrlClicked(tag.url))
        } else {
            sendEvent(FilteredArticlesRequested(tag.name, tag.params, EventOrigin.button("Tag @ Food tab")))
        }
    }

    fun onArticleClicked(articleItem: ArticleItem) {
        // Tracking uses the article's URL and its position in the list before the click event is
        // sent.
        tracking.trackArticleClicked(articleItem.articleUrl, articleItem.position, EventOrigin.page("Food"))
        sendEvent(ArticleItemClicked(articleItem))
    }

    fun setWeeklyMenuHintState(shouldShow: Boolean) {
        shouldShowWeeklyMenuHint = shouldShow
    }

    /**
     * Unlike the other clicks, recipe tip and see-all clicks send navigation events with no extra
     * tracking call here.
     */
    fun onRecipeTipClicked(recipeId: Long) {
        sendEvent(RecipeDetailsRequestedWithRecipeId(recipeId = recipeId, eventOrigin = EventOrigin.item("Recipe tip @ Food")))
    }

    fun onSeeAllRecipesClicked() {
        sendEvent(RecipesActivityRequested(EventOrigin.button("See all @ Recipe tips @ Food")))
    }
}
