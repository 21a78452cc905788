/*
 * A stateless singleton with no members, so every reference is the same shared instance.
 */
package se.ixdazo.viktklubb.features.healthconsent

object ScrollToBottomRequested
