/*
 * Singleton with no members; every reference is the same single instance.
 */
package se.ixdazo.viktklubb.core

object ShowLogbook
