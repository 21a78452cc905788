package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.actionNavigation

// Icon shown as the overflow menu trigger
internal val overflowMenuLambda1: @Composable () -> Unit = {
        Icon(
          painter = painterResource(id = R.drawable.ic_more_24dp),
          contentDescription = "overflow menu",
          tint = Colors.actionNavigation(),
        )
    }
