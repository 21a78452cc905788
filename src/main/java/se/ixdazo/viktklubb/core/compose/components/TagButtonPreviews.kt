/*
 * Holds four composable lambdas, each showing a TagButton with the same title in a different
 * setup.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.R

/**
 * Only title and an empty onClick, so every other parameter keeps its default.
 */
private val tagButtonPreview1 = @Composable {
    TagButton(title = "Button title", onClick = { })
}

/**
 * Adds the info outline icon from the app's drawable resources.
 */
private val tagButtonPreview2 = @Composable {
    TagButton(
        title = "Button title",
        onClick = { },
        iconResId = R.drawable.ic_info_outline_18dp
    )
}

private val tagButtonPreview3 = @Composable {
    TagButton(title = "Button title", enabled = true, onClick = { })
}

/**
 * Explicit selected = false shows the unselected look.
 */
private val tagButtonPreview4 = @Composable {
    TagButton(title = "Button title", selected = false, onClick = { })
}
