/*
 * Holds a composable lambda that routes a note card model to its logged or empty content by
 * subtype.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal val noteCardModelContent: @Composable (NoteCardModel) -> Unit = { it: NoteCardModel ->
    when (it) {
        is NoteCardModel.Logged -> LoggedContent(it)
        is NoteCardModel.Empty -> EmptyContent(it)
        else -> Unit
    }
}
