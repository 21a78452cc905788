package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe

import androidx.compose.runtime.Composable

// Composable lambdas that capture nothing, cached once instead of being recreated on every access.
public object ComposableSingletonsWellobeMenuIntroductionActivityKt {
  // Content with its default callbacks
  internal val lambda1: @Composable () -> Unit = {
    Content()
  }
}
