/*
 * Story content model pairing a drawable resource id with a title, a text and the author it is
 * credited to.
 */
package se.ixdazo.viktklubb.features.challenges.stories.model

import androidx.annotation.DrawableRes

data class ImageQuoteBoxUIModel(
    @DrawableRes val imageResId: Int,
    val title: String,
    val text: String,
    val author: String,
) : StoryContentUIModel()
