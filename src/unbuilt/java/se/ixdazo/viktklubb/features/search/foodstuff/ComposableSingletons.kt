/*
 * Holds two composable lambdas that render RootContent with the fixed query "Bulgur". One uses the
 * search-results state and the other the no-results state. Neither passes results, so the
 * search-results one shows an empty list.
 */
package se.ixdazo.viktklubb.features.search.foodstuff

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue

import se.ixdazo.viktklubb.core.compose.ViewState

@Suppress("ktlint:standard:backing-property-naming")
object ComposableSingletons {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        RootContent(
            state = ViewState.Content("search results"),
            query = TextFieldValue("Bulgur"),
        )
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        RootContent(
            state = ViewState.Content("no results"),
            query = TextFieldValue("Bulgur"),
        )
    }
}
