/*
 * Pairs a section button's title with its click handler, marked @Immutable so Compose treats
 * instances as stable.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Immutable

@Immutable
class DetailsSectionTableAction(
    val sectionButtonTitle: String,
    val onSectionButtonClicked: () -> Unit,
)
