/*
 * Story content model with a drawable resource id, a title and a text, laid out field for field
 * like PhotoTextBoxUIModel.
 */
package se.ixdazo.viktklubb.features.challenges.stories.model

import androidx.annotation.DrawableRes

data class RoundImageTextBoxUIModel(
    @DrawableRes val imageResId: Int,
    val title: String,
    val text: String,
) : StoryContentUIModel()
