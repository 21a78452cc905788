/*
 * Carries a single LazyListState, exposed as a read-only property.
 */
package se.ixdazo.viktklubb.core.compose.components.collapsingheader

import androidx.compose.foundation.lazy.LazyListState

class CollapsingHeaderSnap(val scrollableListState: LazyListState)
