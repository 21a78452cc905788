/*
 * Singleton with no members; every use refers to the same single instance.
 */
package se.ixdazo.viktklubb.core

object RequestUnlockCollapsingToolbar
