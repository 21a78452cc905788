/*
 * A reusable composable lambda that runs inside a lazy list item scope and emits one
 * LargeSpacingBox.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox

val YouFragmentLargeSpacing: @Composable LazyItemScope.() -> Unit = {
    LargeSpacingBox()
}
