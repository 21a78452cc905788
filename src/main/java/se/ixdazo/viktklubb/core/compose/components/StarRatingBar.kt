/*
 * Draws a fixed row of five rating stars for a fractional rating. For each position, getStarResId
 * picks a full, half or outline drawable from the rating, and every star gets the same size and
 * tint.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.starRatingDefault

@Composable
fun StarRatingBar(rating: Float) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Always five stars; ratings of 5 or more fill all of them.
        for (i in 0 until 5) {
            Icon(
                painter = painterResource(id = getStarResId(i, rating)),
                contentDescription = "Star",
                modifier = Modifier.size((16 - 0.06 * 16).dp),
                tint = Colors.starRatingDefault()
            )
        }
    }
}

@Preview
@Composable
private fun StarRatingBarPreview() {
    StarRatingBar(3.5f)
}

@Composable
private fun getStarResId(index: Int, rating: Float): Int {
    val starNumber = index + 1
    // toInt truncates, so 3.5 gives fullStars 3 and fraction 0.5. Stars 1–3 are full, star 4 is
    // half and star 5 is an outline.
    val fullStars = rating.toInt()
    val fraction = rating - fullStars
    return when {
        // A negative rating gives fullStars 0 and a negative fraction, so every star is an
        // outline.
        starNumber <= fullStars -> R.drawable.ic_star_black
        // The star right after the full ones is half filled when the remainder is at least 0.5
        starNumber - 1 == fullStars && fraction >= 0.5 -> R.drawable.ic_star_black_half
        else -> R.drawable.ic_star_black_outline
    }
}
