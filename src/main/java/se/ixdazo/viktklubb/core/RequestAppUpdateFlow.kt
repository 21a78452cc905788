/*
 * Requests the app update flow; the update counts as optional unless false is passed.
 */
package se.ixdazo.viktklubb.core

class RequestAppUpdateFlow(val optionalUpdate: Boolean = true, title: String? = null, message: String? = null)
