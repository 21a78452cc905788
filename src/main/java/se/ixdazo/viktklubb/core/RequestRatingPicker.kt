/*
 * Requests a rating picker, with the picked rating passed back as a Float to the listener
 * callback.
 */
package se.ixdazo.viktklubb.core

class RequestRatingPicker(val title: String? = null, val initialRating: Float? = null, val allowHalf: Boolean, val allowDelete: Boolean, val listener: (Float) -> Unit)
