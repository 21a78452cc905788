/*
 * Serves the settings screens: user names and user settings go straight through to ApiService,
 * while the my-page URL comes from turning two nested callbacks (resuming the last logged-in user,
 * then requesting a web session URL) into one suspending call. The two API-switch methods set a
 * shared static flag on InternalApiUrl and write the same value to shared preferences. Visible
 * meal categories come from fetching settings and then filtering the local category list.
 */
package se.ixdazo.viktklubb.features.settings

import com.oblera.account.webflows.client.RetrofitClient
import com.oblera.account.webflows.util.Either
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import se.ixdazo.viktklubb.core.constants.InternalApiUrl
import se.ixdazo.viktklubb.core.extensions.getErrorMessage
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.UserNames
import se.ixdazo.viktklubb.utils.CategoriesLocal

class SettingsRepository(
        private val res: ContextResourcesProvider,
        private val authClient: RetrofitClient<ShipApi>,
        private val api: ApiService
) {
    suspend fun getUserNames(): UserNames {
        return api.getUserNames()
    }

    /**
     * The coroutine resumes once from the innermost callback, either with the URL or with an
     * exception. A missing meta-data key makes the `!!` throw inside the callback.
     */
    suspend fun getMyPageUrl(): String = suspendCoroutine { cont ->
        authClient.resumeLastLoggedInUser { result ->
            result.onFailure { cont.resumeWithException(it) }
            result.onSuccess {user ->
                if (user == null) {
                    cont.resumeWithException(IllegalStateException("No logged-in user"))
                }
                user?.let {
                    val clientId = res.metaData.getString("mypage_client_id")!!
                    val redirectId = res.metaData.getString("mypage_redirect_uri")!!

                    // A Right result is turned into its string form. A Left result is turned into
                    // an exception whose message comes from getErrorMessage.
                    user.webSessionUrl(clientId, redirectId) { response ->
                        when (response) {
                            is Either.Right -> cont.resume(response.value.toString())
                            is Either.Left -> cont.resumeWithException(
                                    Exception(getErrorMessage(response.value))
                            )
                        }
                    }
                }
            }
        }
    }

    suspend fun getUserSettings(): UserSettings {
        return api.getUserSettings()
    }

    /**
     * Returns the object it was given, not any server reply.
     */
    suspend fun saveUserSettings(userSettings: UserSettings): UserSettings {
        api.saveUserSettings(userSettings);
        return userSettings;
    }

    fun switchToTestApi() {
        InternalApiUrl.isTest = true // Mutate a local bool and also persist this bool to disk
        // commit writes synchronously on the calling thread.
        res.sharedPreferences.edit().putBoolean("com.oblera.ship_switched_to_test", true).commit()
    }

    fun switchToStageApi() {
        InternalApiUrl.isTest = false // Mutate a local bool and also persist this bool to disk
        res.sharedPreferences.edit().putBoolean("com.oblera.ship_switched_to_test", false).commit()
    }

    /**
     * Categories missing from mealsVisibility stay visible. The result keeps the local list's
     * order, so if one of three categories is hidden, the other two come back in their original
     * order.
     */
    suspend fun getVisibleMealsCategories(): List<SectionCategory> {
        val settings = getUserSettings()

        val hiddenMeals = settings.mealsVisibility
            .filter { it.hidden }
            .map { it.category }

        return CategoriesLocal.mealCategories()
            .filterNot { hiddenMeals.contains(it) }
    }
}
