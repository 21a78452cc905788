/*
 * Pairs an array of permission name strings with an integer request code.
 */
package se.ixdazo.viktklubb.core

class RequestPermissions(val permissions: Array<String>, val requestCode: Int)
