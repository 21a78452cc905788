/*
 * Holds a single process-wide session in memory; null means none is built.
 */
package se.ixdazo.viktklubb.core.network

object SessionCache {
    var session: Session? = null
}
