/*
 * This member extension runs only with a SmileyRatingViewBindings receiver in scope.
 */
package se.ixdazo.viktklubb.features.logbook.mood

import se.ixdazo.viktklubb.features.mood.SmileyRating

class SmileyRatingViewBindings{
    fun SmileyRatingView.setSmileyRating(rating: SmileyRating) = setRating(rating)
}
