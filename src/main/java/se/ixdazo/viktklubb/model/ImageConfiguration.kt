/*
 * Describes one image to show: either a placeholder drawable resource, or a url paired with an
 * already cached Drawable. The private constructor limits creation to the two factory functions.
 * Equality compares ids only.
 */
package se.ixdazo.viktklubb.model

import android.graphics.drawable.Drawable

import jp.wasabeef.glide.transformations.CropTransformation

class ImageConfiguration private constructor(
        val id: String,
        val url: String? = null,
        val cachedImage: Drawable? = null,
        val crossFade: Boolean = false,
        val placeholderDrawableResId: Int? = null,
        val customCropConfiguration: CropConfiguration? = null
) {

    companion object {
        /**
         * Placeholders have no url and no cached image, so hasImageToLoad returns false for them.
         */
        fun makePlaceholder(
                id: String = "placeholder",
                imageResId: Int
        ): ImageConfiguration {
            return ImageConfiguration(
                    id = id,
                    placeholderDrawableResId = imageResId
            )
        }

        fun make(
                url: String,
                cachedImage: Drawable,
                crossFade: Boolean = false,
                placeholderDrawableResId: Int? = null
        ): ImageConfiguration {
            // The url doubles as the id, so two configurations for the same url compare equal even
            // when their drawables differ.
            return ImageConfiguration(id = url, url = url, cachedImage = cachedImage, crossFade = crossFade, placeholderDrawableResId = placeholderDrawableResId)
        }
    }

    override fun equals(other: Any?): Boolean {
        return id == (other as? ImageConfiguration)?.id
    }

    /**
     * Hashes url, not id; the factories keep this consistent with equals, since made images have
     * id equal to url and every placeholder hashes to 0.
     */
    override fun hashCode(): Int {
        return url?.hashCode() ?: 0
    }

    /**
     * @return true if it has any specified image to display
     */
    fun hasImageToLoad() = url != null || cachedImage != null

    /**
     * Target crop size, with an optional crop type that may be null.
     */
    class CropConfiguration(val height: Int, val width: Int, val cropType: CropTransformation.CropType? = null)
}
