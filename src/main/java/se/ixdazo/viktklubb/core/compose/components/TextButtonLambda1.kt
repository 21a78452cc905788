/*
 * Holds one composable lambda that shows a TextButton with a title and an info icon.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.R

private val textButtonPreview1 = @Composable {
    TextButton(
        title = "Button title",
        iconResId = R.drawable.ic_info_24dp,
        onClick = { }
    )
}
