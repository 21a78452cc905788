/*
 * Keeps a recipe's rating sum, count and average together with the current user's own rating;
 * setUserRating returns a copy with all four brought in line with the user's new rating.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import timber.log.Timber

@Parcelize
data class RecipeRating(
    val recipeId: Long,
    val average: Float,
    val ratingSum: Int,
    val count: Int,
    val userRating: Int
) : Parcelable {

    /**
     * A rating of 0 means no rating. Example: sum 12, count 3, user rating 4; setting 0 gives sum
     * 8, count 2, average 4.0, and then setting 5 gives sum 13, count 3, average about 4.33.
     */
    fun setUserRating(newUserRating: Int) : RecipeRating {
        var newTotal = ratingSum
        var newRatingCount = count
        //User removed their rating
        if (newUserRating == 0 && userRating > 0) {
            Timber.d("User has removed rating")
            newTotal -= userRating
            newRatingCount--
        }
        // User added new rating
        else if (userRating == 0 && newUserRating != 0) {
            Timber.d("User has set recipe rating to: $newUserRating")
            newTotal += newUserRating
            newRatingCount++
        }
        // User updated their current rating
        else {
            Timber.d("User has changed recipe rating to: $newUserRating")
            // Also reached when both ratings are 0, which leaves the sum unchanged; changing 4 to
            // 2 lowers the sum by 2 and keeps the count.
            newTotal += newUserRating - userRating
        }
        //Avoid divide by zero
        val average = if (newRatingCount > 0) newTotal.toFloat() / newRatingCount.toFloat() else 0F
        return copy(ratingSum = newTotal, count = newRatingCount, userRating = newUserRating, average = average)
    }

    companion object {
        fun newInstance(recipeId: Long) = RecipeRating(recipeId = recipeId, average = 0.0f, ratingSum = 0, count = 0, userRating = 0)
    }
}
