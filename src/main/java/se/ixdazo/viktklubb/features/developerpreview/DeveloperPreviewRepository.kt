/*
 * Resets the get-started challenge by clearing a locally stored dismissal flag and then calling
 * the API's reset.
 */
package se.ixdazo.viktklubb.features.developerpreview

import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider

class DeveloperPreviewRepository(
        private val res: ContextResourcesProvider,
        private val api: ApiService
) {

    suspend fun resetGetStartedChallenge() {
        // Forget that the challenge card was dismissed so it shows again
        res.sharedPreferences.edit()
                .remove("com.oblera.ship_was_get_started_challenge_card_dismissed")
                .commit()
        // commit() writes synchronously first, so the flag is cleared even if this call throws.
        api.resetGetStartedChallenge()
    }

}
