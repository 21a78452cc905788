/*
 * Holds a composable lambda that picks the activity card's content by model subtype, either logged
 * or empty.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal val activityCardModelContent: @Composable (ActivityCardModel) -> Unit = { it: ActivityCardModel ->
    when (it) {
        is ActivityCardModel.Logged -> LoggedContent(it)
        is ActivityCardModel.Empty -> EmptyContent(it)
        else -> Unit
    }
}
