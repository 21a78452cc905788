/*
 * Holds one composable lambda that draws the generic foodstuff badge icon at size16, tinted with
 * the theme's generic result color, and ignores its String argument. Keeping it in an object field
 * means the same lambda instance is reused on every use instead of being created again.
 */
package se.ixdazo.viktklubb.features.logging.foodstuff

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.iconResultGeneric

internal object ComposableSingletonsFoodstuffComposablesKt {
    internal var lambda1: @Composable (String) -> Unit =
        { _ ->
            Icon(
                painter = painterResource(R.drawable.ic_generic_24dp),
                contentDescription = "generic foodstuff badge",
                modifier = Modifier.size(Dimens.size16),
                tint = Colors.iconResultGeneric()
            )
        }
}
