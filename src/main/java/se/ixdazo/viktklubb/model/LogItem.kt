/*
 * Lets any loggable item supply a name for display through localizedName.
 */
package se.ixdazo.viktklubb.model

interface LogItem {
    fun localizedName(): String
}
