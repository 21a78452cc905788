package se.ixdazo.viktklubb.features.gratification.animations

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.gratification.popups.gratificationGraphicPlaceholder

/**
 * The app has no sparkles animation file: this shows the popups' plain placeholder shape instead.
 */
@Composable
fun SparklesGratificationAnimation() = gratificationGraphicPlaceholder()()
