/*
 * Draws a row of five small star icons for a rating value, using the theme's star tint. The rating
 * is split into whole and fractional parts once, and a helper picks a full, half or outline
 * drawable for each star position from those two values.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.starRatingDefault

@Composable
fun SmallRatingBar(rating: Float) {
    // toInt drops the fraction, so 1.7 gives 1 here and about 0.7 as the decimal below.
    val intRating = rating.toInt()
    val decimal = rating - intRating
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The row always has five stars; a rating above 5 shows five full stars and one below 1
        // shows none full.
        for (i in 1..5) {
            Icon(
                painter = painterResource(id = getStarIconResId(i, intRating, decimal)),
                modifier = Modifier.size(dimensionResource(R.dimen.rating_star_size)),
                contentDescription = null,
                tint = Colors.starRatingDefault(),
            )
        }
    }
}

@Preview
@Composable
private fun SmallRatingBarPreview() {
    ShipTheme {
        SmallRatingBar(rating = 5f)
    }
}

@Preview
@Composable
private fun SmallRatingBarHalfPreview() {
    ShipTheme {
        SmallRatingBar(rating = 1.7f)
    }
}

/**
 * For rating 1.7, position 1 is full (1 <= 1), position 2 is half because it follows the last full
 * star and 0.7 >= 0.5, and positions 3 to 5 are outlines; for 1.4 position 2 would be an outline.
 */
private fun getStarIconResId(
    iconPosition: Int,
    intRating: Int,
    decimalRating: Float,
) = when {
    iconPosition <= intRating -> no.oblera.vektklubb.R.drawable.ic_star_black
    iconPosition - 1 == intRating && decimalRating >= 0.5 -> no.oblera.vektklubb.R.drawable.ic_star_black_half
    iconPosition - 1 == intRating && decimalRating >= 0.5 -> no.oblera.vektklubb.R.drawable.ic_star_black_half
    else -> no.oblera.vektklubb.R.drawable.ic_star_black_outline
}
