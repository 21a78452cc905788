/*
 * Requests a goal pace change, carrying the current weekly pace as a Float.
 */
package se.ixdazo.viktklubb.core

class RequestChangeGoalPace(val currentPacePerWeek: Float)
