/*
 * Carries a single ScrollState, exposed as a read-only property.
 */
package se.ixdazo.viktklubb.core.compose.components.collapsingheader

import androidx.compose.foundation.ScrollState

class CollapsingHeaderColumnSnap(val scrollState: ScrollState)
