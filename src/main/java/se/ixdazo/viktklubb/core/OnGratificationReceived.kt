/*
 * Wraps a Gratification in a plain class; instances compare by identity.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Gratification

class OnGratificationReceived(val gratification: Gratification)
