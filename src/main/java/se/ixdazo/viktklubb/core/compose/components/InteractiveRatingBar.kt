/*
 * Defines a rating bar composable with local helpers that round a rating to the nearest half or
 * whole step. A private star icon is picked from integer fill-type codes and sized slightly under
 * 40 dp. A preview shows a rating of 3.5.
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
import kotlin.math.roundToInt
import no.oblera.vektklubb.R

@Composable
fun InteractiveRatingBar(
    rating: Float,
    allowHalf: Boolean = true,
) {
    // Doubling, rounding and halving snaps to half steps, for example 3.3 becomes 6.6, then 7,
    // then 3.5.
    fun roundToHalf(value: Float): Float {
        return (value * 2).roundToInt() / 2f
    }

    // With allowHalf false the value goes to a whole number, and ties round upward, so 3.5 becomes
    // 4.
    fun roundRating(allowHalf: Boolean, rating: Float): Float {
        return if (allowHalf) roundToHalf(rating) else rating.roundToInt().toFloat()
    }

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
    }
}

/**
 * Any fill code other than HALF or FULL falls through to the outline icon and "Empty star".
 */
private const val STAR_FILL_TYPE_EMPTY = 0
private const val STAR_FILL_TYPE_HALF = 1
private const val STAR_FILL_TYPE_FULL = 2

@Composable
private fun RatingStar(fillType: Int) {
    val icon = when (fillType) {
        STAR_FILL_TYPE_FULL -> R.drawable.ic_star_black
        STAR_FILL_TYPE_HALF -> R.drawable.ic_star_black_half
        else -> R.drawable.ic_star_black_outline
    }
    // The side is shrunk by 6 percent: 40 - 2.4 = 37.6 dp.
    val starSize = 40.0
    Icon(
        painter = painterResource(id = icon),
        contentDescription = when (fillType) {
            STAR_FILL_TYPE_FULL -> "Full star"
            STAR_FILL_TYPE_HALF -> "Half star"
            else -> "Empty star"
        },
        modifier = Modifier.size((starSize - 0.06 * starSize).dp)
    )
}

@Preview(showBackground = true)
@Composable
private fun InteractiveRatingBarPreview() {
    // Passes 3.5 with the default allowHalf, which roundToHalf leaves unchanged.
    InteractiveRatingBar(rating = 3.5f)
}
