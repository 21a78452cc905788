/*
 * Shows a fixed disclaimer text inside a flat, rounded card that uses the allergies info-box theme
 * colors for its background and content. It takes no parameters, so every call shows the same
 * localized string. A private preview renders it under the Swedish locale.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.infoBoxAllergiesBackground
import se.ixdazo.viktklubb.core.compose.theme.infoBoxAllergiesContents

@Composable
fun RecipeDisclaimerBox() {
    // Zero default elevation keeps the card flat, so its background color rather than a shadow
    // sets it apart.
    Card(
        shape = RoundedCornerShape(Dimens.cardCornerSmallRadius),
        colors = CardDefaults.cardColors(
            containerColor = Colors.infoBoxAllergiesBackground(),
            contentColor = Colors.infoBoxAllergiesContents()
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = Dimens.cardZeroElevation
        )
    ) {
        // The padding sits on the text inside the card, so the colored background extends around
        // it.
        Text(
            modifier = Modifier.padding(Dimens.size16),
            text = stringResource(R.string.text_recipe_disclaimer),
            style = ThemeTextStyle.Text12Regular(),
        )
    }
}

@Preview(showBackground = true, locale = "sv")
@Composable
private fun RecipeDisclaimerBoxPreview() {
    RecipeDisclaimerBox()
}
