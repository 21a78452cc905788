/*
 * A singleton with no members, so it can only be used by its identity or type.
 */
package se.ixdazo.viktklubb.features.weeklymenu

object VektlubbMenuIntroductionRequested
