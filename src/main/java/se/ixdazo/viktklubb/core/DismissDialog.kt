/*
 * Singleton object with no members, so it carries no data.
 */
package se.ixdazo.viktklubb.core

object DismissDialog
