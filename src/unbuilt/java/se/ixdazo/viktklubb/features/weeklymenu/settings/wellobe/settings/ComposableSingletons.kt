/*
 * Holds a composable lambda that renders Content with the preview state holder.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    val lambda1: @Composable () -> Unit = { Content(holder = WellobeMenuSettingsStateHolder.PreviewStateHolder) }
}
