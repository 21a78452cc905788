package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.network.CtSessionProvider
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.WebApi
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.model.ArticleItem
import se.ixdazo.viktklubb.model.FavouriteFoodstuffSearchResult
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.RecipeSearchResult
import se.ixdazo.viktklubb.model.UserFoodstuffSearchResult

class CtApiRepository(
    private val modelConverter: ApiModelConverter,
    private val sessionProvider: CtSessionProvider,
    private val tracking: Tracking,
) {
    /**
     * The session is resumed on every call, not cached, so each request uses whatever the provider
     * returns then.
     */
    private suspend fun api(): ShipApi = sessionProvider
        .resumeSession()
        .shipApi

    private suspend fun webApi(): WebApi = sessionProvider
        .resumeSession()
        .webApi

    /**
     * Session or API failures reach the caller uncaught, and an empty response maps to an empty
     * list.
     */
    suspend fun getFeaturedRecipes(): List<FoodSearchResult> = this
        .api()
            .getFeaturedRecipes()
            .map { modelConverter.translateApiModel(it) }

    suspend fun getUserRecipes(): List<RecipeSearchResult> = this
        .api()
            .getUserRecipes()
            .map { modelConverter.translateApiModel(it) }

    suspend fun getUserFoodstuffs(): List<UserFoodstuffSearchResult> = this
        .api()
            .getUserFoodstuffs()
            .map { modelConverter.translateApiModel(it) }

    suspend fun getFavouriteFoodstuffs(): List<FavouriteFoodstuffSearchResult> = this
        .api()
            .getFavouriteFoodstuffs()
            .map { modelConverter.translateApiModel(it) }

    suspend fun getFavouriteRecipes(): List<RecipeSearchResult> = this
        .api()
            .getFavouriteRecipes()
            .map { modelConverter.translateApiModel(it) }

    // In the Swedish variant the web session cookies are fetched before the URL is used.
    suspend fun getAuthorizedArticleUrl(url: String): String {
        if (BuildVariants.isSweden) {
            webApi().getCookies()
        }
        // The URL comes back unchanged in every variant, and the cookie result is not used.
        return url
    }

    suspend fun getArticles(
        sortMap: Map<String, String>,
    ): List<ArticleItem> {
        if (BuildVariants.isSweden) {
            webApi().getCookies()
        }
        // Each webApi() call resumes the session again, so the Swedish variant resumes it twice,
        // and the cookie fetch finishes before the article request.
        return webApi().getArticles(sortMap)
            .map { modelConverter.translateApiModel(it) }
    }

}
