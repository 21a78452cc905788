package se.ixdazo.viktklubb.features.search.food

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.Title20

/**
 * Shared lazy list items for the foodstuff search results.
 */
object ComposableSingletonsFoodstuffSearchResultsFragmentKt {

    // Header shown above the latest searches.
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Title20(stringResource(R.string.label_latest_searches))
    }

    /**
     * Item showing the generic foodstuff label. Being a val in an object, the same lambda instance
     * is reused on every composition.
     */
    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        GenericFoodstuffLabel()
    }
}
