/*
 * Holds a single tag string, named for insights logging.
 */
package se.ixdazo.viktklubb.core.constants

object LogTags {
    const val INSIGHTS: String = "SHIP-insights"
}
