/*
 * Immutable description of one info box; only id, message and dismissible need values, the rest
 * have defaults.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.annotation.DrawableRes

data class InfoBoxData(
    val id: String,
    @param:DrawableRes val iconResId: Int? = null,
    val message: String,
    val type: InfoBoxType = InfoBoxType.INFO,
    val dismissible: Boolean,
    val isTextHtml: Boolean = false,
)
