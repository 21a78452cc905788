/*
 * Shows the empty state for a recipe search that found nothing: an illustration above a centered
 * header and message, all in a full-size column aligned to the top. The screen-size preset, which
 * defaults to RecipesSearchScreenSizePreset(), picks larger top spacing and a taller image when it
 * is LARGE, and smaller values for every other preset.
 */
package se.ixdazo.viktklubb.features.search.recipes.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun NoResultsContent(
    preset: ScreenSizePreset = RecipesSearchScreenSizePreset(),
) {
    Column(
        Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(Spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top gap is Spacing.large for any preset other than LARGE, and Spacing.XXL for
            // LARGE.
            Spacer(
                Modifier
                    .height(if (preset != ScreenSizePreset.LARGE) Spacing.large else Spacing.XXL)
            )

            // Illustration base height, shrunk by 6%
            val imageHeight: Double = if (preset != ScreenSizePreset.LARGE) 155.0 else 160.0
            // The height is worked out as a Double and then turned into dp, so 155.0 gives 155 -
            // 9.3 = 145.7dp and 160.0 gives 160 - 9.6 = 150.4dp.
            Image(
                painterResource(R.drawable.illustration_recipe_search_no_results),
                contentDescription = "",
                Modifier
                    .height((imageHeight - 0.06 * imageHeight).dp)
            )

            // The gap below the image on LARGE is Spacing.XL, one step smaller than the XXL gap
            // above it.
            Spacer(
                Modifier
                    .height(if (preset != ScreenSizePreset.LARGE) Spacing.large else Spacing.XL)
            )

            // Both texts fill the width and are centered, so long header or message strings wrap
            // as centered lines instead of hugging the start edge.
            Text(
                text = stringResource(id = R.string.label_no_recipes_in_search_header),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = ThemeTextStyle.Title25()
            )

            // LargeSpacingBox keeps the header and the message apart by a fixed amount that does
            // not depend on the preset.
            LargeSpacingBox()

            Text(
                text = stringResource(id = R.string.label_no_recipes_in_search_message),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = ThemeTextStyle.Text16Regular()
            )
        }
    }
}
