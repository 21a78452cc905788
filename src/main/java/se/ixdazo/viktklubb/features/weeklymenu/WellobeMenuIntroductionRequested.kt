/*
 * A stateless singleton with no members, used only as a marker value.
 */
package se.ixdazo.viktklubb.features.weeklymenu

object WellobeMenuIntroductionRequested
