package se.ixdazo.viktklubb.core.compose.theme

import androidx.compose.foundation.layout.PaddingValues
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/** Ready-made paddings built from the Spacing scale (S = small, M = medium). */
object Paddings {
    val horizontalS = PaddingValues(horizontal = Spacing.small)
    val horizontalM = PaddingValues(horizontal = Spacing.medium)
}
