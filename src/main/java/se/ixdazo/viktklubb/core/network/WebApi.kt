package se.ixdazo.viktklubb.core.network

import retrofit2.http.GET
import retrofit2.http.QueryMap
import se.ixdazo.viktklubb.core.network.model.get.ArticleApiModel
import se.ixdazo.viktklubb.core.network.model.get.ArticlesSectionApiModel

/**
 * The club's web API (articles), on BuildVariants.webApiUrl; built by SessionProvider.buildWebApi
 * for the legacy session.
 */
interface WebApi {

    /**
     * Nothing is read from the body: the call only sets the web session cookies.
     */
    @GET("api/v5/user/_userId_/session/api")
    suspend fun getCookies()

    @GET("webapi/v1/pages/collections")
    suspend fun getArticles(@QueryMap options: Map<String, String>): List<ArticleApiModel>

    @GET("webapi/v1/sections")
    suspend fun getArticlesSections(): List<ArticlesSectionApiModel>
}
