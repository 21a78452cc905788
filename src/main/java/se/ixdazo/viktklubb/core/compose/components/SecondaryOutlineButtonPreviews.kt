package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composable

private val secondaryOutlineButtonPreview1 = @Composable {
    SecondaryOutlineButton(title = "Button title", onClick = {})
}

private val secondaryOutlineButtonPreview2 = @Composable {
    // Passes enabled = false so the disabled look can be checked; onClick does nothing.
    SecondaryOutlineButton(title = "Button title", enabled = false, onClick = {})
}

private val secondaryOutlineButtonPreview3 = @Composable {
    SecondaryOutlineButton(
        title = "Button title",
        enabled = false,
        onClick = {}
    )
}
