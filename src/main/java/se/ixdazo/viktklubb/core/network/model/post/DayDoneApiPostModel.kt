/*
 * Holds one flag saying whether logging for the day is done.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class DayDoneApiPostModel(
    val isDoneLogging: Boolean,
)
