/*
 * Checks SmileyRating.fromRating on the 1–50 scale: band edges map to their smileys, each
 * constant's rating maps back to that constant, and 0, negatives and 51 give NONE.
 */
package se.ixdazo.viktklubb.features.mood

import org.junit.Assert.assertEquals
import org.junit.Test

/** The mood scale the server keeps (0–50) and the four smileys the logbook shows. */
class SmileyRatingTest {

    @Test
    fun ratingBandsMapToSmileysAndBack() {
        // Each band is given by its first and last rating, so the pairs 12/13, 25/26 and 38/39 pin
        // every boundary; an off-by-one in fromRating fails here.
        val bands = mapOf(1 to SmileyRating.BAD, 12 to SmileyRating.BAD, 13 to SmileyRating.UNSURE, 25 to SmileyRating.UNSURE,
            26 to SmileyRating.GOOD, 38 to SmileyRating.GOOD, 39 to SmileyRating.GREAT, 50 to SmileyRating.GREAT)
        bands.forEach { (rating, smiley) -> assertEquals("rating $rating", smiley, SmileyRating.fromRating(rating)) }
        SmileyRating.values().forEach { assertEquals(it, SmileyRating.fromRating(it.rating)) }
    }

    @Test
    fun ratingsOutsideTheScaleAreNoMood() {
        listOf(0, -3, 51).forEach { assertEquals(SmileyRating.NONE, SmileyRating.fromRating(it)) }
    }
}
