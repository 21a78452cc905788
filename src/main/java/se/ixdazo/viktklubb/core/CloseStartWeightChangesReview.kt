/*
 * Holder carrying one new start weight, stored as a Float value.
 */
package se.ixdazo.viktklubb.core

class CloseStartWeightChangesReview(
    val newStartWeight: Float
)
