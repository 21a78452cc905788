/*
 * Holds the toast text; the icon resource id defaults to null and isLong to false.
 */
package se.ixdazo.viktklubb.core

class ShowInfoToast(val text: String, val iconResId: Int? = null, val isLong: Boolean = false)
