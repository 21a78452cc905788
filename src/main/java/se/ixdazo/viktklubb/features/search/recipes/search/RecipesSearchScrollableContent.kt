/*
 * Wraps caller content in CollapsingHeaderScrollable and passes the header state and the nested
 * scroll connection through to it. Scrolling the content can then drive the collapsing header.
 */
package se.ixdazo.viktklubb.features.search.recipes.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.CollapsingHeaderScrollable
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.lazycolumn.LazyColumnHeaderState

@Composable
fun RecipesSearchScrollableContent(
    headerState: LazyColumnHeaderState,
    nestedScroll: NestedScrollConnection,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Bottom content padding is fixed at zero here. Callers can adjust only the modifier.
    CollapsingHeaderScrollable(
        nestedScroll = nestedScroll,
        headerState = headerState,
        contentPadding = PaddingValues(bottom = 0.dp),
        modifier = modifier
    ) {
        content()
    }
}
