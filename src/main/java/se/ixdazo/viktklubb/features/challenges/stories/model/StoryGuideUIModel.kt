/*
 * Story content model with a title, a text and a drawable resource id for its image.
 */
package se.ixdazo.viktklubb.features.challenges.stories.model

import androidx.annotation.DrawableRes

data class StoryGuideUIModel(
    val title: String,
    val text: String,
    @DrawableRes val imageResId: Int,
) : StoryContentUIModel()
