package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

// Square gaps of the Spacing scale: the same box spaces items apart in a Column and in a Row.

@Composable
fun TinySpacingBox() = Box(modifier = Modifier.size(Spacing.tiny))

@Composable
fun SmallSpacingBox() = Box(modifier = Modifier.size(Spacing.small))

@Composable
fun MediumSpacingBox() = Box(modifier = Modifier.size(Spacing.medium))

@Composable
fun LargeSpacingBox() = Box(modifier = Modifier.size(Spacing.large))

@Composable
fun XLSpacingBox() = Box(modifier = Modifier.size(Spacing.XL))

@Composable
fun XXLSpacingBox() = Box(modifier = Modifier.size(Spacing.XXL))
