/*
 * Draws a profile icon button in a top bar row and passes its clicks to the callback given at
 * construction.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.TopBarIconAction

internal class AppBarTrailingAction(private val onProfileActionClicked: () -> Unit) {

    @Composable
    fun RowScope.Content() {
        TopBarIconAction(
            iconResId = R.drawable.ic_profile_outline_24dp,
            onClicked = onProfileActionClicked
        )
    }
}
