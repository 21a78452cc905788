/*
 * Declares a marker singleton with no members, state or behavior.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe

internal object ChallengesCustomizationRequested
