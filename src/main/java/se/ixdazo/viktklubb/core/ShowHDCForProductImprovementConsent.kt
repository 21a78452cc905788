/*
 * Singleton object with no members; there is one shared instance and no data to carry.
 */
package se.ixdazo.viktklubb.core

object ShowHDCForProductImprovementConsent
