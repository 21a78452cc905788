package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

// Empty card content
private val solidClickableCardPreview1: @Composable BoxScope.() -> Unit = {}
