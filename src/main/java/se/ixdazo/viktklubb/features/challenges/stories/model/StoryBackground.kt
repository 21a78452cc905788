/*
 * Describes a story background by an optional color resource id, an optional drawable resource id,
 * and a scale for the image that defaults to cropping.
 */
package se.ixdazo.viktklubb.features.challenges.stories.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.ui.layout.ContentScale

data class StoryBackground(
    @ColorRes val colorResId: Int? = null,
    @DrawableRes val imageResId: Int? = null,
    val contentScale: ContentScale = ContentScale.Crop,
) {
    /**
     * True when at least one of the two ids is set; contentScale plays no part, so the default
     * StoryBackground() counts as empty.
     */
    fun isNotEmpty() = colorResId != null || imageResId != null
}
