package se.ixdazo.viktklubb.features.recipe

import androidx.compose.runtime.Composable

/**
 * The badge on a recipe of the member's own, shown next to its name on the recipe screen.
 */
@Composable
internal fun UserRecipeBadge() {
    lambda1()
}
