/*
 * Carries review info and whether to finish the activity after the review.
 */
package se.ixdazo.viktklubb.core

import com.google.android.play.core.review.ReviewInfo

class AskForReview(
    val reviewInfo: ReviewInfo,
    val finishActivityOnComplete: Boolean
)
