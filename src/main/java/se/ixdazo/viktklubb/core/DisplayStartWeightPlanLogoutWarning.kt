/*
 * Singleton object without fields or methods; it carries no payload.
 */
package se.ixdazo.viktklubb.core

object DisplayStartWeightPlanLogoutWarning
