/*
 * Requests a change of start weight; a singleton object with no data.
 */
package se.ixdazo.viktklubb.core

object RequestChangeStartWeight
