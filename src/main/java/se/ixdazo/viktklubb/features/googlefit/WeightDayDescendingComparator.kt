/*
 * Orders weights by day, latest first, by swapping the compared arguments.
 */
package se.ixdazo.viktklubb.features.googlefit

import se.ixdazo.viktklubb.model.Weight

class WeightDayDescendingComparator : Comparator<Weight> {
    override fun compare(w1: Weight, w2: Weight) = compareValues(w2.day, w1.day)
}
