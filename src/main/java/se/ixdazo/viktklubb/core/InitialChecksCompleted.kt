/*
 * Singleton with no properties, so it carries nothing beyond its type.
 */
package se.ixdazo.viktklubb.core

object InitialChecksCompleted
