/*
 * Composition local Boolean that defaults to false; a provider can override it for descendant
 * composables.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalPreviewMode = compositionLocalOf { false }
