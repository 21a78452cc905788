/*
 * Wraps a Float rating; this class applies no range check to it.
 */
package se.ixdazo.viktklubb.core

class RatingSelected(val rating: Float)
