/*
 * Provides two building blocks for a details table: a section header and a tappable row with a
 * trailing arrow. The header places a title at the start and, only when an action is given, a
 * secondary button at the far end. The arrow row calls one callback whether the user taps the row
 * or the arrow icon. The previews render each variant inside ShipTheme.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * With a null action only the title is drawn; the end padding keeps any button away from the
 * screen edge.
 */
@Composable
fun DetailsTableHeader(
    title: String,
    action: DetailsSectionTableAction? = null,
) {
    Row(
        modifier = Modifier.padding(end = Spacing.large),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        UnderlinedTitle20(text = title)

        // The weighted spacer takes all width the title leaves over, pushing the button to the end
        // of the row; without it the button would sit right after the title.
        Spacer(Modifier.weight(1f))

        if (action != null) {
            SecondaryButton(
                title = action.sectionButtonTitle,
                onClick = action.onSectionButtonClicked,
            )
        }
    }
}

@Composable
fun DetailsTableArrowButton(
    text: String,
    onClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Box stacks its children: the Row fills the fixed 48 height, and the IconButton is drawn
    // over it, aligned to the center end.
    Box(
        modifier
            .height(Dimens.size48)
            .fillMaxWidth()
            .clickable { onClicked() },
        contentAlignment = Alignment.CenterEnd,
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the text take the width that remains in the Row.
            Text(
                modifier = Modifier.weight(1f),
                text = text,
                style = ThemeTextStyle.Text16SemiBold(),
            )
        }
        // The icon has its own click handler with the same callback, so a tap on the arrow and a
        // tap elsewhere on the row both call onClicked.
        IconButton(onClick = onClicked) {
            Icon(
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = null,
            )
        }
    }
}

/**
 * Previews show the header without and with an action, then the arrow row.
 */
@Preview(showBackground = true)
@Composable
private fun DetailsTableHeaderPreview() {
    ShipTheme {
        DetailsTableHeader(title = "Sektionsrubrik")
    }
}

@Preview(showBackground = true)
@Composable
private fun DetailsTableHeaderWithActionPreview() {
    ShipTheme {
        DetailsTableHeader(
            title = "Sektionsrubrik",
            action = DetailsSectionTableAction(
                sectionButtonTitle = "Lägg till",
                onSectionButtonClicked = {},
            ),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun DetailsTableArrowButtonPreview() {
    ShipTheme {
        DetailsTableArrowButton(text = "Tryck på mig!", onClicked = {})
    }
}
