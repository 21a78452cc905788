package se.ixdazo.viktklubb.core.extensions

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Figma values scaled down by 6 %
@Stable
val Int.figmaDp: Dp
    get() = (this - 0.06 * this).toFloat().dp
