package se.ixdazo.viktklubb.features.weeklymenu.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodStatusesSection
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuItemUiModel

// Private composables that render the description lines of a weekly menu item,
// using the shared search-result food status section.

@Composable
private fun RecipeDescriptionLine(model: MenuItemUiModel) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = model.primaryDescription, style = ThemeTextStyle.Text14Medium())
        // The bullet and the secondary text appear together only when the secondary description
        // has visible characters, so a blank or whitespace-only value never leaves a dangling
        // separator.
        if (model.secondaryDescription.isNotBlank()) {
            Text(
                text = "•",
                modifier = Modifier.padding(start = Spacing.tiny, end = Spacing.tiny),
                style = ThemeTextStyle.Text14Medium()
            )
            Text(text = model.secondaryDescription, style = ThemeTextStyle.Text14SemiBold())
        }
        // Food statuses follow the text in the same vertically centred row, so they sit after
        // whichever text came last.
        FoodStatusesSection(model.foodStatuses)
    }
}

@Composable
private fun FoodstuffDescriptionLine(model: MenuItemUiModel) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = model.primaryDescription, style = ThemeTextStyle.Text14Medium())
        // Same rule as the recipe line: no bullet without visible secondary text.
        if (model.secondaryDescription.isNotBlank()) {
            Text(
                text = "•",
                modifier = Modifier.padding(start = Spacing.tiny, end = Spacing.tiny),
                style = ThemeTextStyle.Text14Medium()
            )
            Text(text = model.secondaryDescription, style = ThemeTextStyle.Text14SemiBold())
        }
        FoodStatusesSection(model.foodStatuses)
    }
}
