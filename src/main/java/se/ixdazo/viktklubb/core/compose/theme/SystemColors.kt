/*
 * Adds a fully transparent color, with alpha and all channels zero.
 */
package se.ixdazo.viktklubb.core.compose.theme

import androidx.compose.ui.graphics.Color

fun Colors.transparent() = Color(0x00000000)
