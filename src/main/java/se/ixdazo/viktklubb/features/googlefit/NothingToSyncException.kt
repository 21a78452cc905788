/*
 * A Throwable subclass that carries only a message, with no cause.
 */
package se.ixdazo.viktklubb.features.googlefit

class NothingToSyncException(message: String): Throwable(message)
