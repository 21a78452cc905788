package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.CtSessionProvider
import se.ixdazo.viktklubb.core.network.model.post.HealthDataConsentApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.ReportFoodstuffApiPostModel
import se.ixdazo.viktklubb.core.network.model.uni.UserSettingsApiModel
import se.ixdazo.viktklubb.features.settings.UserSettings
import se.ixdazo.viktklubb.model.ArticlesSection
import se.ixdazo.viktklubb.model.LogoutCause
import se.ixdazo.viktklubb.model.UserNames

// This file is an excerpt of the class CtApiRepository. It shows the final part of the class:
// the health data consent, foodstuff reporting, logout, article, user name and user settings
// calls, and the search option maps in its companion object.
// Members used here, declared in other parts:
//   private suspend fun api(): ShipApi
//   private suspend fun webApi(): WebApi
class CtApiRepository(
    private val modelConverter: ApiModelConverter,
    private val sessionProvider: CtSessionProvider,
) {

    suspend fun giveHealthDataConsent(documentVersion: String, version: Int) {
        api().giveHealthDataConsent(
            HealthDataConsentApiPostModel(
                consent = HealthDataConsentApiPostModel.Key(
                    documentVersion = documentVersion,
                    version = version,
                )
            )
        )
    }

    /**
     * Declining sends the same body as giving consent; only the endpoint differs.
     */
    suspend fun declineHealthDataConsent(documentVersion: String, version: Int) {
        api().declineHealthDataConsent(
            HealthDataConsentApiPostModel(
                consent = HealthDataConsentApiPostModel.Key(
                    documentVersion = documentVersion,
                    version = version,
                )
            )
        )
    }

    /**
     * Logout goes through the session provider, not the API, so session state is cleared there.
     */
    suspend fun logout(cause: LogoutCause) {
        sessionProvider.logout(cause)
    }

    suspend fun getArticlesSections(): List<ArticlesSection> {
        return webApi().getArticlesSections().map { modelConverter.translateApiModel(it) }
    }

    // region Report Foodstuff

    suspend fun reportFoodstuff(model: ReportFoodstuffApiPostModel) {
        api().reportFoodstuff(model)
    }

    // endregion

    // region User Names

    suspend fun getUserNames(): UserNames {
        return api().getUserNames()
    }

    // endregion

    // region User Settings

    suspend fun getUserSettings(): UserSettings {
        return modelConverter.translateApiModel(api().getUserSettings())
    }

    suspend fun saveUserSettings(settings: UserSettings) {
        api().saveUserSettings(UserSettingsApiModel.with(settings))
    }

    // endregion

    companion object {
        /**
         * Kept as a String because every option map is String to String and sent as query values;
         * all searches share this cap of 200.
         */
        private const val ResponseSize = "200"

        private const val MaxItemCountName = "max"
        private const val IncludeFoodStuff = "includeFoodstuff"
        private const val IncludeRecipes = "includeRecipes"
        private const val ForRecipes = "forRecipes"

        /**
         * Each call builds a new read-only map, so a caller cannot change the options another
         * caller receives.
         */
        fun foodstuffSearchOptions() = buildMap {
            put(MaxItemCountName, ResponseSize)
            put(IncludeFoodStuff, "true")
            put(IncludeRecipes, "false")
        }

        /**
         * Ingredient search sets neither include flag and relies on forRecipes alone.
         */
        fun ingredientsSearchOptions() = buildMap {
            put(MaxItemCountName, ResponseSize)
            put(ForRecipes, "true")
        }

        /**
         * Recipe search turns foodstuff off, and foodstuff search turns recipes off, so the two
         * result lists never overlap.
         */
        fun recipeSearchOptions() = buildMap {
            put("wantedResponseAttributes", "image,tags")

            put(MaxItemCountName, ResponseSize)
            put(IncludeFoodStuff, "false")
            put(IncludeRecipes, "true")
        }

        fun activitySearchOptions() = buildMap {
            put(MaxItemCountName, ResponseSize)
        }

        fun wellobeArticlesFeedOptions(section: String?) = buildMap {
            put("size", "100")
            put("wellobe_paywall", "member-only|automatic")
            // A null section leaves the key out entirely rather than sending an empty value, so
            // the whole feed is returned.
            if (section != null) put("section", section)
        }

        fun vektklubbArticlesFeedOptions(section: String?) = buildMap {
            put("size", "100")
            if (section != null) put("section", section)
        }
    }
}
