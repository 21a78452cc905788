/*
 * Holds a single mutable flag, isTest, which starts as false.
 */
package se.ixdazo.viktklubb.core.constants

object InternalApiUrl {

    var isTest: Boolean = false
}
