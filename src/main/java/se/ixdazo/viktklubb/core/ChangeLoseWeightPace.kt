/*
 * Immutable message carrying the current pace per week as a Float.
 */
package se.ixdazo.viktklubb.core

class ChangeLoseWeightPace(val currentPacePerWeek: Float)
