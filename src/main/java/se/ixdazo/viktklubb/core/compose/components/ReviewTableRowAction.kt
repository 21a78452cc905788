/*
 * Pairs a drawable icon resource with the callback to run when the row action is clicked.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

@Immutable
class ReviewTableRowAction(@DrawableRes val iconResId: Int, val onClicked: () -> Unit)
