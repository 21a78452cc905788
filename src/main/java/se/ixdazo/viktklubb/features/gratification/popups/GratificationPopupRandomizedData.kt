/*
 * Holds one set of popup content. Title and button title are required, while the description, info
 * box and composable illustration default to null.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable

data class GratificationPopupRandomizedData(
    val title: String,
    val description: String? = null,
    val infoBoxData: GratificationPopupInfoBoxData? = null,
    val buttonTitle: String,
    val illustration: (@Composable (() -> Unit))? = null
)
