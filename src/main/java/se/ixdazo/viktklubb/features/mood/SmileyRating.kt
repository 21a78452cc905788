/*
 * Defines four mood levels plus NONE, and maps each level to a numeric score, an icon drawable and
 * an animation resource. In the companion, toRating turns a level into a score and fromRating
 * sorts any score back into a level by range. Every score that toRating returns falls in the range
 * fromRating gives to the same level, so the two calls round-trip for all five values.
 */
package se.ixdazo.viktklubb.features.mood

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import kotlinx.parcelize.Parcelize

import se.ixdazo.viktklubb.R

@Parcelize
enum class SmileyRating : Parcelable {
    NONE,
    BAD,
    UNSURE,
    GOOD,
    GREAT;

    /**
     * Delegates to the companion's toRating, so the score mapping is kept in one place.
     */
    val rating: Int
        get() = toRating(this)

    val ratingIconResId: Int
        /**
         * NONE falls to the else branch and gets the same icon as UNSURE.
         */
        @DrawableRes get() = when (this) {
            BAD -> R.drawable.ic_smiley_rating_bad
            UNSURE -> R.drawable.ic_smiley_rating_unsure
            GOOD -> R.drawable.ic_smiley_rating_good
            GREAT -> R.drawable.ic_smiley_rating_great
            else -> R.drawable.ic_smiley_rating_unsure
        }

    val ratingAnimationResId: Int
        @RawRes get() = when (this) {
            BAD -> R.raw.mood_bad_animation
            UNSURE -> R.raw.mood_unsure_animation
            GOOD -> R.raw.mood_good_animation
            else -> R.raw.mood_great_animation
        }

    companion object {
        /**
         * Returns 10, 22, 33 or 50 for BAD through GREAT, and 0 for NONE.
         */
        fun toRating(smileyRating: SmileyRating): Int = when (smileyRating) {
            BAD -> 10
            UNSURE -> 22
            GOOD -> 33
            GREAT -> 50
            else -> 0
        }

        /**
         * Ranges are 1–12, 13–25, 26–38 and 39–50, and zero, negatives and anything above 50 give
         * NONE. Example: 30 lies in 26..38 and gives GOOD, and toRating(GOOD) = 33 lies in the
         * same range, so it maps back to GOOD.
         */
        fun fromRating(rating: Int): SmileyRating = when (rating) {
            in 1..12 -> BAD
            in 13..25 -> UNSURE
            in 26..38 -> GOOD
            in 39..50 -> GREAT
            else -> NONE
        }
    }
}
