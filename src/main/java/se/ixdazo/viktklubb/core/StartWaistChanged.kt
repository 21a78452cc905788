/*
 * Singleton with no members; only one instance exists, and it holds nothing.
 */
package se.ixdazo.viktklubb.core

object StartWaistChanged
