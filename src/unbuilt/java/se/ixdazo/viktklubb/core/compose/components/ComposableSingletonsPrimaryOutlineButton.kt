package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.R

// Preview content for PrimaryOutlineButton
internal val primaryOutlineButtonLambda1: @Composable () -> Unit = {
        PrimaryOutlineButton(
              onClick = {},
              icon = R.drawable.ic_arrow_down_16dp,
              title = "Button title",
            )
    }
