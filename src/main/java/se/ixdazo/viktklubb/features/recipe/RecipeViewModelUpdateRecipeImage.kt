/*
 * Loads the recipe's high-resolution image off the main thread and switches the view model between
 * image and no-image states.
 */
package se.ixdazo.viktklubb.features.recipe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.model.ImageConfiguration

suspend fun RecipeViewModel.updateRecipeImage(highResImageUrl: String?) {
    // A null URL and the normal end both start the postponed transition.
    if (highResImageUrl == null) {
        switchToNoImageState()
        startPostponedTransition()
        return
    }

    val drawable = withContext(Dispatchers.IO) { images.loadImage(highResImageUrl) }
    if (drawable != null) {
        // The image state is switched on before the image data is published.
        switchToImageState()
        imageData.value = ImageConfiguration.make(highResImageUrl, drawable)
    } else {
        switchToNoImageState()
    }

    startPostponedTransition()
}
