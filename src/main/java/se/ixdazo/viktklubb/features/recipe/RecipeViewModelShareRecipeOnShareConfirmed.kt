/*
 * Handles a confirmed share of the loaded recipe by recording the share time in preferences,
 * resolving a share URL and emitting a ShareRecipeRequested event with the URL and recipe name.
 */
package se.ixdazo.viktklubb.features.recipe

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.ShareRecipeRequested
import se.ixdazo.viktklubb.model.Date
import timber.log.Timber

suspend fun RecipeViewModel.shareRecipeOnShareConfirmed(sp: SharedPreferences, lastUsedKey: String) {
    // When no recipe is loaded, nothing happens, not even the timestamp write.
    recipe?.let { recipe ->
        sp.edit().putLong(lastUsedKey, Date.now().milliseconds).commit()

        // An existing shareUrl is reused; otherwise one is built on the IO dispatcher.
        val shareUrl = this.shareUrl ?: withContext(Dispatchers.IO) { createShareUrl(recipe) }
        Timber.d("Sharing recipe url: $shareUrl")

        sendEvent(ShareRecipeRequested(shareUrl, recipe.name))
    }
}
