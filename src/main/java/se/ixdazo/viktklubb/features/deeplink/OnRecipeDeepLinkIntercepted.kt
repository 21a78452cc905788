/*
 * Loads the recipe named by a deep link on the IO dispatcher, then sends a recipe-details event
 * tagged with a campaign origin.
 */
package se.ixdazo.viktklubb.features.deeplink

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipe
import se.ixdazo.viktklubb.core.analytics.EventOrigin

internal suspend fun DeepLinkInterceptorViewModel.onRecipeDeepLinkIntercepted(
    uri: Uri,
) {
    // A path ending in /123 gives 123, while a missing or non-numeric last segment throws.
    val recipeId = uri.lastPathSegment!!.toLong()

    val recipe = withContext(Dispatchers.IO) { RecipeLoader(this@onRecipeDeepLinkIntercepted, recipeId)() }

    val event = RecipeDetailsRequestedWithRecipe(
        recipe = recipe,
        eventOrigin = EventOrigin.campaign(),
    )

    sendEvent(event)
}
